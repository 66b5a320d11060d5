/*
 * Gson target for the payment reply, nested as message, then payment, then the plan fields. It has
 * getters only, so every value comes from parsed JSON.
 */
package apps.cloakedprivacy.com.modelClasses;

/**
 * Reply of get/payment/plan. expiry_date is the plan's expiry in milliseconds.
 */
public class GetPaymentModelClass {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        /**
         * Null when the reply's message has no payment object, so it must be checked before its
         * fields are read.
         */
        private PaymentBean payment;

        public PaymentBean getPayment() {
            return payment;
        }

        public static class PaymentBean {
            private boolean is_plan_active;
            private boolean is_paid;
            private String plan;
            /**
             * Reads 0 when the key is absent.
             */
            private long expiry_date;

            public boolean isIs_plan_active() {
                return is_plan_active;
            }

            public boolean isIs_paid() {
                return is_paid;
            }

            public String getPlan() {
                return plan;
            }

            public long getExpiry_date() {
                return expiry_date;
            }
        }
    }
}
