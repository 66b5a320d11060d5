package unnamed;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
   public final int a;
   public final Predicate b;
   public final Predicate c;

   public CombinedPredicate(Predicate predicate, Predicate other, int mode) {
      this.a = mode;
      this.b = predicate;
      this.c = other;
   }

   @Override
   public final boolean test(Object value) {
      if (this.a == 0) {
         return Predicate.testOr(this.b, this.c, value);
      }
      return Predicate.testAnd(this.b, this.c, value);
   }
}
