/*
 * Holds the login reply as nested beans read through getters: the top-level message wraps the user
 * id, the policy details and a payment plan, and that plan's payment object carries the active and
 * paid flags, the plan name and the expiry string. Only the top-level message has a setter. Every
 * nested field can be filled only by whatever maps the reply into these beans.
 */
package apps.cloakedprivacy.com.modelClasses;

/**
 * Login reply. expiry_date is the plan's expiry in milliseconds, sent as a string.
 */
public class LoginUserModelClass {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Each field is null when the reply leaves it out, because all of them are object fields with
     * no initial value.
     */
    public static class MessageBean {
        private String user_id;
        private String policy_details;
        private PaymentPlanBean payment_plan;

        public String getUser_id() {
            return user_id;
        }

        public String getPolicy_details() {
            return policy_details;
        }

        public PaymentPlanBean getPayment_plan() {
            return payment_plan;
        }

        public static class PaymentPlanBean {
            private PaymentBean payment;

            public PaymentBean getPayment() {
                return payment;
            }

            public static class PaymentBean {
                private boolean is_plan_active;
                private boolean is_paid;
                private String plan;
                private String expiry_date;

                /**
                 * Both flags are primitive booleans, so they read false unless the reply sets
                 * them.
                 */
                public boolean isIs_plan_active() {
                    return is_plan_active;
                }

                public boolean isIs_paid() {
                    return is_paid;
                }

                public String getPlan() {
                    return plan;
                }

                /**
                 * Returned as raw text, so it must be parsed before any date or number comparison.
                 */
                public String getExpiry_date() {
                    return expiry_date;
                }
            }
        }
    }
}
