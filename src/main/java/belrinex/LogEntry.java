/*
 * Holds one log record and renders it as backtick-separated text: module, method, message, then
 * the exception when there is one.
 */
package belrinex;

public final class LogEntry {
    private String method = null;
    private String module = null;
    public int code = 0;
    private String message = null;
    private Throwable cause = null;

    public LogEntry(String method, String module, int code, String message,
                    Throwable exception) {
        this.method = method;
        this.module = module;
        this.code = code;
        this.message = message;
        this.cause = exception;
    }

    @Override
    public final String toString() {
        // Example: module "A", method "m", message "x" gives "A`m`x` Exception: " followed by the
        // cause; a null part is skipped but the separators around it stay.
        if (this.cause!= null) {
            return StringUtil.concat7(this.module, "`", this.method, "`",
                    this.message, "` Exception: ", this.cause.toString());
        } else {
            return StringUtil.concat5(this.module, "`", this.method, "`",
                    this.message);
        }
    }
}
