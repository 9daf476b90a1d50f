package unnamed;

/**
 * The group's start-up settings from the server's "specialinfo" record (read only when
 * maxclients > 1): whether the splash shows a create-profile link, a custom splash image, the home
 * page's heading and images, a background colour and a welcome message. Empty text means the
 * program's default.
 */
public final class SplashSettings {
	/**
	 * These defaults stand unless the record is read, so with one client the program's defaults
	 * apply.
	 */
	public boolean showCreateLink = false;
	public String customSplash = "";
	public String titleText = "";
	public String backgroundColor = "";
	public String womanImage = "";
	public String manImage = "";
	public String welcomeMessage = "";
}
