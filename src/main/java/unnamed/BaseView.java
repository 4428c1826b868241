package unnamed;

/**
 * What every MyRewards screen can show: a titled dialog, an error, and the login prompt.
 */
public interface BaseView
{
	void showDialog(String message, String title);

	void showError(String message);

	void showLoginRequired();
}
