/*
 * Reports the platform target for the shared code as the fixed string "forge".
 */
package architectury_inject_shelfmod_common_95921b455f7e4086b4cc860192ef680a_35bf8988801e8daadbdcece74b80635cea0f954a64d50c61a4d3026496b074bfshelfmodmc1201common11devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "forge";
    }
}
