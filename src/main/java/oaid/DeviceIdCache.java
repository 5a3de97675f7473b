package oaid;

/** Device ids read once per process (DeviceModeUtil) and the OAID the identifier callback delivers. */
public final class DeviceIdCache {
    /**
     * These are volatile so a value written on one thread is seen on others. Each stays null until
     * it has been read.
     */
    public static volatile String imei;
    public static volatile String oaid;
    public static volatile String androidId;
    /** An OAID cached before any request; checked first by DeviceModeUtil.getOaid. */
    public static final Holder oaidHolder = new Holder();

    public static final class Holder {
        public volatile String value;
    }

    private DeviceIdCache() {
    }
}
