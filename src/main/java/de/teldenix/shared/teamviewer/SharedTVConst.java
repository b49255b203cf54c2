/*
 * Fixed file names and download addresses for a remote support tool: the Windows and macOS
 * quick-support file names, a home page, a customised quick-support address, and installers for
 * Windows, macOS and 64- and 32-bit Linux.
 */
package de.teldenix.shared.teamviewer;

public class SharedTVConst {

    public final static String WIN_TV_FN = "TeamViewerQS.exe";

    public final static String MAC_TV_FN = "TeamViewerQS.app";

    public final static String TV_HOME_PAGE = "http://www.teamviewer.com/de/index.aspx";

    public final static String TV_QS_EP_LINK = "https://get.teamviewer.com/CUSTOM_MODULE_ID";

    public final static String TV_WIN = "http://download.teamviewer.com/download/version_14x/TeamViewer_Setup.exe";

    public final static String TV_MAC = "http://download.teamviewer.com/download/version_14x/TeamViewer.dmg";

    public final static String TV_LINUX_64 = "https://download.teamviewer.com/download/linux/teamviewer_amd64.deb";

    public final static String TV_LINUX_32 = "https://download.teamviewer.com/download/linux/teamviewer_i386.deb";

}
