// Stand-in for the Crisp chat SDK: keeps the user details it is given.
package im.crisp.sdk;

public class Crisp {
    public static class User {
        private static String sEmail;
        private static String sNickname;
        private static String sPhone;

        public static void setEmail(String email) {
            sEmail = email;
        }

        public static void setNickname(String nickname) {
            sNickname = nickname;
        }

        public static void setPhone(String phone) {
            sPhone = phone;
        }
    }
}
