/*
 * Stand-in for the "sy" (summarization and pruning) agent's own configuration panel, which ships
 * with that agent and is not available here. It shows the agent's settings in a JTabbedPane and
 * keeps them in a properties file of its own, <home>/config/ksy.properties:
 *   WAREHOUSE_URL, WAREHOUSE_DRIVER, WAREHOUSE_USER   (tab "Warehouse")
 *   RUN_HOUR, KEEP_DAYS                               (tab "Schedule")
 * Constructed with { home }; no method throws a checked exception (I/O failures are printed).
 */
package OblaLia;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class KSYConfigureAgent
{
	private static final String[] KEYS = { "WAREHOUSE_URL", "WAREHOUSE_DRIVER", "WAREHOUSE_USER", "RUN_HOUR", "KEEP_DAYS" };
	private static final String[] LABELS = { "Warehouse URL", "JDBC driver", "Warehouse user", "Run at hour (0-23)", "Keep detail (days)" };
	private static final int WAREHOUSE_FIELDS = 3;

	private String home = null;
	private Properties settings = new Properties();
	private JTabbedPane jTabbedPane = null;
	private JTextField[] jFields = new JTextField[KEYS.length];

	public KSYConfigureAgent(String[] args)
	{
		home = args[0];
	}

	public JComponent makeAgentPanel()
	{
		reload();
		return getJTabbedPane();
	}

	/** Copies the fields into the settings. */
	public void retrievePaneValues()
	{
		for (int i = 0; i < KEYS.length; i++)
			settings.put(KEYS[i], getJField(i).getText().trim());
	}

	/** Writes the settings to <home>/config/ksy.properties. */
	public void saveFile()
	{
		File f = getFile();
		f.getParentFile().mkdirs();
		try
		{
			FileOutputStream out = new FileOutputStream(f);
			try
			{
				settings.store(out, "sy agent settings");
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			System.out.println("Unable to save " + f + ": " + e);
		}
	}

	/** Reads <home>/config/ksy.properties (if there is one) back into the settings and fields. */
	public void reload()
	{
		settings.clear();
		File f = getFile();
		if (f.exists())
		{
			try
			{
				FileInputStream in = new FileInputStream(f);
				try
				{
					settings.load(in);
				}
				finally
				{
					in.close();
				}
			}
			catch (IOException e)
			{
				System.out.println("Unable to read " + f + ": " + e);
			}
		}
		for (int i = 0; i < KEYS.length; i++)
			getJField(i).setText(settings.getProperty(KEYS[i], ""));
	}

	private File getFile()
	{
		return new File(new File(home, "config"), "ksy.properties");
	}

	private JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new JTabbedPane();
			jTabbedPane.add("Warehouse", getJPanel(0, WAREHOUSE_FIELDS));
			jTabbedPane.add("Schedule", getJPanel(WAREHOUSE_FIELDS, KEYS.length));
		}
		return jTabbedPane;
	}

	private JPanel getJPanel(int from, int to)
	{
		JPanel panel = new JPanel();
		panel.setLayout(null);
		for (int i = from; i < to; i++)
		{
			JLabel label = new JLabel(LABELS[i]);
			label.setFont(new Font("Dialog", Font.PLAIN, 12));
			panel.add(label);
			label.setBounds(12, 16 + (i - from) * 36, 130, 24);
			panel.add(getJField(i));
			getJField(i).setBounds(150, 16 + (i - from) * 36, 300, 24);
		}
		return panel;
	}

	private JTextField getJField(int i)
	{
		if (jFields[i] == null)
			jFields[i] = new JTextField();
		return jFields[i];
	}
}
