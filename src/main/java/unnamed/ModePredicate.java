package unnamed;

import androidx.core.util.Predicate;

public final class ModePredicate implements Predicate {
   public final int a;
   public final Object b;

   public ModePredicate(Object target, int mode) {
      this.a = mode;
      this.b = target;
   }

   @Override
   public final boolean test(Object value) {
      if (this.a == 0) {
         return Predicate.objectsEqual(this.b, value);
      }
      return Predicate.testNegate((Predicate) this.b, value);
   }
}
