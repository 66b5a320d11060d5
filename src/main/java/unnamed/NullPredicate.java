package unnamed;

import androidx.core.util.Predicate;

public final class NullPredicate implements Predicate {
   public final int a;

   public NullPredicate(int mode) {
      this.a = mode;
   }

   @Override
   public final boolean test(Object value) {
      return Predicate.isNull(value);
   }
}
