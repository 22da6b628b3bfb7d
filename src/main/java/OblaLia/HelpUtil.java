/*
 * With no focused component it prints a notice and opens the index help page through
 * JFrame1.helpw. Otherwise it prints one line for each install-agents control the focus matches.
 */
package OblaLia;

import java.awt.Component;

public class HelpUtil {

	public static void HelpDisplay(Component focus)
	{
		if (focus == null)
		{
			System.out.println ("NO FOCUS");
			JFrame1.helpw.change("index.html");
			return;
		}

		// This compares the focus's parent, so a focused child inside the combo box counts as the
		// combo box.
		if (focus.getParent() == jinstall_agents.install_agents1.JOSComboBoxInstallAgents)
			System.out.println ("Help JOSComboBoxInstallAgents");
		if (focus == jinstall_agents.install_agents1.JInstallButtonInstallAgents)
			System.out.println ("Help JInstallButton.InstallAgents");
		if (focus == jinstall_agents.install_agents1.JHelpButtonInstallAgents)
			System.out.println ("Help JHelpButtonInstallAgents");
		if (focus == jinstall_agents.install_agents1.JCancelButtonInstallAgents)
			System.out.println ("Help JCancelButtonInstallAgents");
	}
}
