/*
 * Declares a Binder callback interface, with an abstract Stub for the receiving side and a Proxy
 * that wraps a remote IBinder. Stub registers itself under DESCRIPTOR, and asInterface uses that
 * token to return a same-process object directly or a Proxy otherwise.
 */
package lcd.aidl;

/**
 * Callback
 */

public interface LcdCallback extends android.os.IInterface {
    abstract class Stub extends android.os.Binder implements lcd.aidl.LcdCallback {
        private static final java.lang.String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ILcdCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a binder in another process is wrapped in a new Proxy.
         */
        public static lcd.aidl.LcdCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof lcd.aidl.LcdCallback))) {
                return ((lcd.aidl.LcdCallback) iin);
            }
            return new lcd.aidl.LcdCallback.Stub.Proxy(obj);
        }

        public static class Proxy implements lcd.aidl.LcdCallback {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

        }

    }

}
