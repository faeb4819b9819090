/*
 * Empty type whose package-visible constructor ignores its byte and delegates to the private one.
 */
package belrinex;

final class PrivateCtorTag
{
    private PrivateCtorTag() {
    }
    
    PrivateCtorTag(final byte b) {
        this();
    }
}
