package androidx.core.util;

import java.util.Objects;

import unnamed.CombinedPredicate;
import unnamed.ModePredicate;
import unnamed.NullPredicate;

public interface Predicate<T> {
   static boolean objectsEqual(Object target, Object value) {
      return valuesEqual(target, value);
   }

   static boolean testOr(Predicate predicate, Predicate other, Object value) {
      return predicate.testEither(other, value);
   }

   static boolean testAnd(Predicate predicate, Predicate other, Object value) {
      return predicate.testBoth(other, value);
   }

   static boolean isNull(Object value) {
      return isNullValue(value);
   }

   static boolean testNegate(Predicate predicate, Object value) {
      return predicate.notTest(value);
   }

   /**
    * A null target takes its own branch because the equality path calls target.equals, which would
    * throw on null.
    */
   static <T> Predicate<T> isEqual(Object target) {
      Object result;
      if (target == null) {
         result = new NullPredicate(11);
      } else {
         result = new ModePredicate(target, 0);
      }

      return (Predicate<T>)result;
   }

   /**
    * Short-circuits, so other is never tested once this predicate returns false.
    */
   private boolean testBoth(Predicate other, Object value) {
      boolean result;
      if (this.test((T) value) && other.test(value)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private static boolean isNullValue(Object value) {
      return Objects.isNull(value);
   }

   private static boolean valuesEqual(Object target, Object value) {
      return target.equals(value);
   }

   private boolean notTest(Object value) {
      boolean result;
      if (!this.test((T) value)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * False only when both fail; other is not tested once this predicate passes.
    */
   private boolean testEither(Predicate other, Object value) {
      boolean result;
      if (!this.test((T) value) && !other.test(value)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   static <T> Predicate<T> not(Predicate<? super T> predicate) {
      // Null is rejected here, before negate, so the error surfaces at the call site.
      Objects.requireNonNull(predicate);
      return (Predicate<T>) predicate.negate();
   }

   default Predicate<T> and(Predicate<? super T> other) {
      // A null other fails now rather than later, when the combined predicate is tested.
      Objects.requireNonNull(other);
      return new CombinedPredicate(this, other, 1);
   }

   default Predicate<T> negate() {
      return new ModePredicate(this, 1);
   }

   default Predicate<T> or(Predicate<? super T> other) {
      Objects.requireNonNull(other);
      return new CombinedPredicate(this, other, 0);
   }

   boolean test(T value);
}
