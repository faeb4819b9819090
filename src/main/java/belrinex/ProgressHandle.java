/*
 * Gives a progress screen a way to clear the loading flag of the page that started the wait.
 */
package belrinex;

public final class ProgressHandle {
	private BasePage page;

	ProgressHandle(BasePage page) {
		this.page = page;
	}

	public void clearBusy() {
		page.loading = false;
	}
}
