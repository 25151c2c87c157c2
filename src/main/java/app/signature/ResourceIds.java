package app.signature;

public final class ResourceIds {
    public static final int resourceId;

    static {
        // Raw string resource id
        resourceId = 2131755072;
    }
}
