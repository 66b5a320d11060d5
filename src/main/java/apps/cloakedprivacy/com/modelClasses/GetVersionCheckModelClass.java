/*
 * Gson target for a version reply nested as message, then data, then a version string and a build
 * number. It has getters only.
 */
package apps.cloakedprivacy.com.modelClasses;

public class GetVersionCheckModelClass {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String prodution_version;
            /**
             * An int that reads 0 when the key is absent.
             */
            private int production_build;

            public String getProdution_version() {
                return prodution_version;
            }

            public int getProduction_build() {
                return production_build;
            }
        }
    }
}
