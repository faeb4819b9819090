/*
 * Handles the success alert of ChangePasswordPage: both callbacks log which one fired and send the
 * page back to its parent.
 */
package belrinex;

final class PasswordChangedListener implements AlertListener {

	private ChangePasswordPage page;

	PasswordChangedListener(ChangePasswordPage page) {
		this.page = page;
	}

	public void reset() {
		ChangePasswordPage.getLogger().log(2, "method=handlePwdChanged.alert.AlertListener.onCanceled ", null);
		page.showParent();
	}

	public void release() {
		ChangePasswordPage.getLogger().log(2, "method=handlePwdChanged.alert.AlertListener.onOK ", null);
		page.showParent();
	}
}
