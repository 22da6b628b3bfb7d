package OblaLia;
import Exceptions.NoMQConfigFile;
import Exceptions.NoMQSIConfigFile;
import Exceptions.NoRunningProcess;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import utilities.DebugOut;

// This file is an excerpt of a larger class. It holds the stop-service logic: it walks the
// selected services, stops each one by its type, reports progress, and then refreshes the table.
// Members used here but declared elsewhere in the class:
//   JTableP getJTable1()
//   int StopCMS(String s)
//   public boolean SetupTable()
//   public static void WriteMessage(String s)
public class jmanage_agents1 extends javax.swing.JFrame implements Constants
{
	String fs           = System.getProperty("file.separator");

	/**
	 * The main application form
	 */
	public static jmanage_agents1 manage_agents1;

	/**
	 * The descriptions of the selected agents
	 */
	String[] selectedServices;

	/**
	 * The operating systems that are listed for the corresponding agent
	 */
	String[] selectedOS;

	/**
	 * False while a stop run is in progress
	 */
	boolean doUpdate = true;

	/**
	 * Number of selected services
	 */
	int numSelected;

	/**
	 * Instance of the InstalledProducts class from which this obtains a list of installed
	 * products on the host server
	 */
	InstalledProducts ip;

	/**
	 * This stops all selected agents
	 */
	public void doStopService()
	{
		Process process = null;
		if (numSelected == 0)
			return;
		else
		{
			int		selectedIndex	= -1;
			doUpdate = false;
			DebugOut out = new DebugOut(JFrame1.CandleHome, "jmanage_agents", "doStopService");
			out.fileOn();
			for (int i = 0; i < numSelected; i++)
			{
				String pc = ip.getPCFromDesc(selectedServices[i]);
				if ( (!pc.equals("mq")) && (!pc.equals("qi")) )
					WriteMessage("Stopping "+selectedServices[i]+", please wait ...");
				RunTimeChecks runTime =
								new RunTimeChecks(JFrame1.CandleHome, JFrame1.CandleArch,
								selectedServices[i]+" @ "+selectedOS[i], JFrame1.debug_con);
				String binArch = runTime.getBinArch(true);
				String libArch = runTime.getLibArch(binArch);
				if (pc.equals("wl"))
					selectedIndex =
						Utilities.GetVersionFromVerFile(
									JFrame1.CandleHome+fs+"registry"+fs+"wl"+binArch+".ver",
									"ver");
				try
				{
					manage_agents1.setCursor(Cursor.WAIT_CURSOR);
					out.println(" Stopping pc = "+pc);
					if(pc.equals("ms"))
					{
						if (StopCMS(selectedServices[i]) < 0)
							continue;
						JFrame1.CurrentCMS = null;
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("we"))
					{
						// JFrame1.WEs is set from the jstop_WEagent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "we", null);
						String[]		configs		= db.ListOfRunningWE();
						if (configs[0].startsWith("ERROR")) {
							out.println(configs[0]);
							continue;
						}  else
							if (configs.length == 1)
							{
								JFrame1.WEs = new String[1];
								JFrame1.WEs[0] = configs[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_WEagent(this, configs, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop WebSphere agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.WEs.length; j++)
						{
							WriteMessage("Stopping WebSphere Agent with "+
											JFrame1.WEs[j]+" configuration.");
							try
							{
								CandleAgent agent =
									new CandleAgent(JFrame1.CandleHome, "we", JFrame1.WEs[j]);
								agent.StopAgent();
								WriteMessage("WebSphere Agent stopped.");
							} catch(Exception w)
							{
								WriteMessage("Could not stop WebSphere Agent with "+
									JFrame1.WEs[j]+" configuration : "+w.toString());
								continue;
							}
						}
					}
					else if(pc.equals("qv") || pc.equals("ub"))
					{
						boolean defaultAbsent = false;
						String insSuffix = ip.getProdDescFromPC(pc);
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, pc, null);
						String[]		instances		= db.ListOfConfiguredPC(binArch, pc);
						out.println("number of configured "+pc+" = "+instances.length);
						for (int k = 0; k < instances.length; k++)
							out.println("\tinstance["+k+"] = "+instances[k]);
						String[] rinstances = db.ListOfInstances();
						out.println("number of running "+pc+" = "+rinstances.length);
						for (int k = 0; k < rinstances.length; k++)
							out.println("\trunning_instance["+k+"] = "+rinstances[k]);
						for (int k = 0; k < rinstances.length; k++)
						{
							if (rinstances[k].equals("None"))
							{
								defaultAbsent = true;
								break;
							}
						}
						if (instances[0].startsWith("ERROR")) {
							System.out.println(instances[0]);
							out.println(instances[0]);
							continue;
						} else if (!instances[0].equals("")) {
							String[] target = new String[instances.length+1];
							int y = 0;
							if (defaultAbsent)
							{
								target[0] = "Default";
								y = 1;
							}
							for(int i2 = 0; i2 < instances.length; i2++)
							{
								boolean exists = false;
								if (instances[i2].equals(binArch))
									continue;
								for (int k = 0; k < rinstances.length; k++)
								{
									if (rinstances[k].equals("None"))
										continue;
									if (instances[i2].equals(rinstances[k]))
									{
										exists = true;
										break;
									}
								}
								if (exists)
									target[y++] = instances[i2];
							}
							new InstanceDialog(this, target, insSuffix, "Stop");
						} else { // no instances configured
							JFrame1.instances = new String[1];
							JFrame1.instances[0] = "Default";
							JFrame1.Answer = true;
						}
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop "+insSuffix+" aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						for (int k = 0; k < JFrame1.instances.length; k++)
						{
							String instanceName = null;
							if (!JFrame1.instances[k].equals("Default"))
								instanceName = JFrame1.instances[k];
							String cmd = null;
							if (instanceName == null)
							{
								WriteMessage("Stopping "+insSuffix+" default instance");
								cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh stopinstance "+
											JFrame1.CandleHome+" "+pc;
							} else {
								WriteMessage("Stopping "+insSuffix+" instance: "+
									JFrame1.instances[k]+".");
								cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh stopinstance "+
										JFrame1.CandleHome+" "+pc+" "+instanceName;
							}
							out.println("STOP COMMAND = "+cmd);
							try {
								process = Runtime.getRuntime().exec(cmd);
							} catch (IOException e) {
								WriteMessage("Cannot execute "+selectedServices[i]+
												" stop script.");
								continue;
							}
							try {
								process.waitFor();
							} catch (InterruptedException e) {
							}
							WriteMessage(insSuffix+" instance: "+
										JFrame1.instances[k]+" stop script finished.");
						}
					}
					else if(pc.equals("um"))
					{
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "um", null);
						String[]		um_list		= db.ListOfConfiguredUM(binArch);
						String[]		um_instances		= db.ListOfRunningUM();
						boolean			defaultAbsent	= false;
						for (int k = 0; k < um_instances.length; k++)
						{
							if ( um_instances[k].equals("None"))
							{
								defaultAbsent = true;
								break;
							}
						}
						if (um_list[0].startsWith("ERROR")) {
							System.out.println(um_list[0]);
							out.println(um_list[0]);
							continue;
						}
						out.println("um_list length = "+um_list.length);
						for (int k = 0; k < um_list.length; k++)
							out.println("um_list = "+um_list[k]);
						if (!um_list[0].equals("")) {
							String[] target = new String[um_list.length+1];
							int x = 0;
							if (defaultAbsent)
							{
								target[0] = "Default";
								x = 1;
							}
							for(int i2 = 0; i2 < um_list.length; i2++)
							{
								boolean exists = false;
								for (int k = 0; k < um_instances.length; k++)
								{
									if (um_instances[k].equals("None"))
										continue;
									if (um_list[i2].equals(um_instances[k]))
									{
										exists = true;
										break;
									}
								}
								if (exists)
									target[x++] = um_list[i2];
							}
							new jstop_UMagent(this, target, true);
						} else { // no instances configured
							JFrame1.UMs = new String[1];
							JFrame1.UMs[0] = "Default";
							JFrame1.Answer = true;
						}
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop Universal Agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						for (int x = 0; x < JFrame1.UMs.length; x++)
						{
							WriteMessage("Stopping Universal Agent instance: "+
											JFrame1.UMs[x]+".");
							String instanceName = "";
							if (!JFrame1.UMs[x].equals("Default"))
								instanceName  = "-p "+JFrame1.UMs[x];
							String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh umstop "+
											JFrame1.CandleHome+" "+instanceName;
							out.println("UM COMMAND = "+cmd);
							try {
								process = Runtime.getRuntime().exec(cmd);
							} catch (IOException e) {
								WriteMessage("Cannot execute "+selectedServices[i]+
												" stop script.");
								continue;
							}
							try {
								process.waitFor();
							} catch (InterruptedException e) {
							}
							WriteMessage("Universal Agent instance: "+JFrame1.UMs[x]+
											" stop script finished.");
						}
					}
					else if(pc.equals("ud"))
					{
						new InputDB2Instance(this, true).setVisible(true);
						String cmd = null;
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh udstop "+
										JFrame1.CandleHome+" "+JFrame1.DB2Instance;
							process = Runtime.getRuntime().exec(cmd);
							Thread.sleep(5000);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("wl") && (selectedIndex == 100))
					{
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "wl", null);
						String[] configs = db.ListOfInstances();
						if (configs[0].startsWith("ERROR")) {
							System.out.println(configs[0]);
							out.println(configs[0]);
							continue;
						}  else if (!configs.equals(""))
						{
							for (int j = 0; j < configs.length; j++)
								WriteMessage("... instance "+configs[j]+" currently running.");
						}
						String[] c_configs = {"Collector", "kwlagent"};
						int answer = JOptionPane.showOptionDialog(null, "Choose an instance",
				     		"Agent instance selection", JOptionPane.YES_NO_OPTION,
							JOptionPane.PLAIN_MESSAGE,null, c_configs, c_configs[0]);
						if (answer >= 0)
						{
							String config = c_configs[answer];
							try
							{
								WriteMessage("Executing "+selectedServices[i]+" stop script.");
								String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh wlstop "+
												JFrame1.CandleHome+" "+config;
								process = Runtime.getRuntime().exec(cmd);
								Thread.sleep(5000);
							} catch (IOException e)
							{
								WriteMessage("Cannot execute "+selectedServices[i]+
												" stop script.");
								continue;
							}
							try
							{
								process.waitFor();
							} catch (InterruptedException e)
							{
							}
							WriteMessage(selectedServices[i]+" stop script finished.");
						}
					}
					else if(pc.equals("cz"))
					{
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/stopCCP.sh "+
														JFrame1.CandleHome+
														" "+binArch+" "+libArch;
							out.println(" Stop CCP command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("sa"))
					{
						CandleAgent agent = null;
						// JFrame1.R3s is set from the jstop_R3agent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "sa", null);
						String[] rinstances			= db.ListOfInstances();
						if (rinstances[0].startsWith("ERROR"))
						{
							out.println(rinstances[0]);
							continue;
						} else
							if (rinstances.length == 1)
							{
								JFrame1.R3s = new String[1];
								JFrame1.R3s[0] = rinstances[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_R3agent(this, rinstances, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop R/3 agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.R3s.length; j++)
						{
							WriteMessage("Stopping R/3 Agent with "+
											JFrame1.R3s[j]+" configuration.");
							try
							{
								agent =
									new CandleAgent(JFrame1.CandleHome, "sa", JFrame1.R3s[j]);
								agent.StopAgent();
								WriteMessage("R/3 Agent stopped.");
							} catch(Exception w)
							{
								WriteMessage("Could not stop R/3 Agent with "+
									JFrame1.R3s[j]+" configuration : "+w.toString());
								continue;
							}
						}
					}
					else if(pc.equals("tx"))
					{
						CandleAgent agent = null;
						// JFrame1.TXs is set from the jstop_TXagent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "tx", null);
						String[]		rinstances			= db.ListOfInstances();
						if (rinstances[0].startsWith("ERROR"))
						{
							out.println(rinstances[0]);
							continue;
						} else
							if (rinstances.length == 1)
							{
								JFrame1.TXs = new String[1];
								JFrame1.TXs[0] = rinstances[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_TXagent(this, rinstances, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop Tuxedo agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.TXs.length; j++)
						{
							WriteMessage("Stopping Tuxedo Agent with "+
											JFrame1.TXs[j]+" configuration.");
							try
							{
								agent =
									new CandleAgent(JFrame1.CandleHome, "tx", JFrame1.TXs[j]);
								agent.StopAgent();
								WriteMessage("Tuxdeo Agent stopped.");
							} catch(Exception t)
							{
								WriteMessage("Could not stop Tuxedo Agent with "+
									JFrame1.TXs[j]+" configuration : "+t.toString());
								continue;
							}
						}
					}
					else if(pc.equals("ps"))
					{
						CandleAgent agent = null;
						// JFrame1.PSs is set from the jstop_PSagent class.
						DBUtils db = new DBUtils(JFrame1.CurrentHost, JFrame1.CandleHome, "ps", null);
						String[]		rinstances			= db.ListOfInstances();
						if (rinstances[0].startsWith("ERROR"))
						{
							out.println(rinstances[0]);
							continue;
						} else
							if (rinstances.length == 1)
							{
								JFrame1.PSs = new String[1];
								JFrame1.PSs[0] = rinstances[0];
								JFrame1.Answer = true;
							}
							else
								new jstop_PSagent(this, rinstances, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop PeopleSoft agent aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						for (int j = 0; j < JFrame1.PSs.length; j++)
						{
							WriteMessage("Stopping PeopleSoft Agent with "+
											JFrame1.PSs[j]+" configuration.");
							try
							{
								agent =
									new CandleAgent(JFrame1.CandleHome, "ps", JFrame1.PSs[j]);
								agent.StopAgent();
								WriteMessage("PeopleSoft Agent stopped.");
							} catch(Exception t)
							{
								WriteMessage("Could not stop PeopleSoft Agent with "+
									JFrame1.PSs[j]+" configuration : "+t.toString());
								continue;
							}
						}
					} else if(pc.equals("ux"))
					{
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh uxstop "+
													 JFrame1.CandleHome;
							out.println(" ux stop command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
							Thread.sleep(5000);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("ul"))
					{
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/cannoxterm.sh ulstop "+
													 JFrame1.CandleHome;
							out.println(" ul stop command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
							Thread.sleep(5000);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+
											" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if (pc.equals("mq"))
					{
						// This pops up list of known Managers
						new JQManagers(this, false, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop "+selectedServices[i]+" aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						if (JFrame1.numq_managers.equals("None"))
						{
							WriteMessage("Stopping "+selectedServices[i]+", please wait ...");
							CandleMQAgent agent = new CandleMQAgent(JFrame1.CandleHome, "mq");
							try
							{
								agent.StopAgent();
							} catch (NoMQConfigFile nocfg)
							{
								WriteMessage("No MQ configuration exists in "+
												JFrame1.CandleHome+"/config directory.");
								continue;
							}
							WriteMessage(selectedServices[i]+" stopped.");
						} else
						{
							for (int ix = 0; ix < 8; ix++)
							{
								if (! JFrame1.q_managers[ix].equals(""))
								{
									WriteMessage("Stopping "+selectedServices[i]+" with "+
													JFrame1.q_managers[ix]+", please wait ...");
									CandleMQAgent agent =
										new CandleMQAgent(JFrame1.CandleHome,
														"mq", JFrame1.q_managers[ix]);
									try
									{
										agent.StopAgent(JFrame1.q_managers[ix]);
									} catch (NoMQConfigFile nocfg)
									{
										WriteMessage("No MQ configuration exists in "+
														JFrame1.CandleHome+"/config directory.");
										continue;
									}
									WriteMessage(selectedServices[i]+" with "+JFrame1.q_managers[ix]+" stopped.");
								}
							}
						}
					}
					else if (pc.equals("qi"))
					{
						String broker = "";
						String executionGroup = "";
						new JMQSIBrokers(this, false, true);
						if (!JFrame1.Answer)
						{
							WriteMessage("Stop "+selectedServices[i]+" aborted.");
							WriteMessage("-");
							manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
							continue;
						}
						manage_agents1.setCursor(Cursor.WAIT_CURSOR);
						if (JFrame1.nummqsi_brokers.equals("None"))
						{
							WriteMessage("Stopping "+selectedServices[i]+
											", please wait ...");
							CandleMQSIAgent agent =
								new CandleMQSIAgent(JFrame1.CandleHome, "qi");
							try
							{
								agent.StopAgent("", "");
							} catch (NoMQSIConfigFile noq)
							{
								WriteMessage("No MQSI XML file exists in "+
												JFrame1.CandleHome+"/config directory.");
								continue;
							} catch (NoRunningProcess nrp)
							{
								WriteMessage(selectedServices[i]+" with "+broker+" "+
												executionGroup+" not running.");
								continue;
							}
							WriteMessage(selectedServices[i]+" stopped.");
						} else
						{
							for (int ix = 0; ix < 6; ix++)
							{
								if (! JFrame1.mqsi_brokers[ix].equals(""))
								{
									CandleMQSIAgent agent =
										new CandleMQSIAgent(JFrame1.CandleHome, "qi");
									try
									{
										/**
										* Values will be in the format
										* BROKER *%* EXECUTION_GROUP
										*/
										int pos = JFrame1.mqsi_brokers[ix].indexOf("*%*");
										if (pos > 0)
										{
											broker = JFrame1.mqsi_brokers[ix].substring(0, pos);
											executionGroup =
												JFrame1.mqsi_brokers[ix].substring(pos+3);
											WriteMessage("Stopping "+selectedServices[i]+" with "+
												broker+" "+executionGroup+", please wait ...");
											agent.StopAgent(broker, executionGroup);
										}
									} catch (NoMQSIConfigFile noq)
									{
										WriteMessage("No MQSI XML file exists in "+
														JFrame1.CandleHome+"/config directory.");
										continue;
									} catch (NoRunningProcess nrp)
									{
										WriteMessage(selectedServices[i]+" with "+broker+" "+
														executionGroup+" not running.");
										continue;
									} catch (Exception e)
									{
										WriteMessage("Could not stop "+
														selectedServices[i]+" with "+
														broker+" "+executionGroup+": "+
														e.toString());
										continue;
									}
									WriteMessage(selectedServices[i]+" with "+broker+" "+
													executionGroup+" stopped.");
								}
							}
						}
					} else if(pc.equals("or"))
					{
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						/*-------------------start-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						/**
						* Get the screen size.
						*/
						Dimension screenSize =
							getToolkit().getScreenSize();
						/* get the size of the editor. */
						Rectangle r = getBounds();
						/* Get the position on the screen */
						firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
						firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
						w = Math.round((r.width / 6)) - 5;
						h = 25;
						/*-------------------end-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh orstop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					} else if(pc.equals("ox"))
					{
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						/*-------------------start-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						/**
						* Get the screen size.
						*/
						Dimension screenSize =
							getToolkit().getScreenSize();
						/* get the size of the editor. */
						Rectangle r = getBounds();
						/* Get the position on the screen */
						firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
						firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
						w = Math.round((r.width / 6)) - 5;
						h = 25;
						/*-------------------end-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh oxstop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("oy"))
					{
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						/*-------------------start-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						/**
						* Get the screen size.
						*/
						Dimension screenSize =
							getToolkit().getScreenSize();
						/* get the size of the editor. */
						Rectangle r = getBounds();
						/* Get the position on the screen */
						firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
						firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
						w = Math.round((r.width / 6)) - 5;
						h = 25;
						/*-------------------end-------------------
							Center the xterm over the editor
						------------------------------------------------*/
						try
						{
							WriteMessage("Executing "+selectedServices[i]+" stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh oystop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute "+selectedServices[i]+" stop script.");
							continue;
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage(selectedServices[i]+" stop script finished.");
					}
					else if(pc.equals("pl"))
					{
						out.println("Candle Light");
						int w = 0;
						int h = 0;
						int firstTerm_X = 0;
						int firstTerm_Y = 0;
						try
						{
							/*-------------------start-------------------
							Center the xterm
							------------------------------------------------*/
							Dimension screenSize =
								getToolkit().getScreenSize();
							/* get the size of the application. */
							Rectangle r = getBounds();
							firstTerm_X = Math.round(((screenSize.width - r.width) / 2))+5;
							firstTerm_Y = Math.round(((screenSize.height - r.height) / 2))+100;
							w = Math.round((r.width / 6)) - 5;
							h = 25;
							/*-------------------end-------------------
							Center the xterm
							------------------------------------------------*/
							WriteMessage("Executing CandleLight stop script.");
							String cmd = JFrame1.CandleHome+"/bin/canxterm.sh plstop "+
													w+" "+h+" "+
													firstTerm_X+" "+firstTerm_Y+" "+
													JFrame1.CandleHome;
							out.println(" xterm command = "+cmd);
							process = Runtime.getRuntime().exec(cmd);
						} catch (IOException e)
						{
							WriteMessage("Cannot execute CandleLight stop script.");
						}
						try
						{
							process.waitFor();
						} catch (InterruptedException e)
						{
						}
						WriteMessage("CandleLight stop script finished.");
					} else
					{
						CandleAgent agent = new CandleAgent(JFrame1.CandleHome, pc, null);
						agent.StopAgent();
					}
					manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
				}
				catch (NoRunningProcess n){
					WriteMessage(selectedServices[i]+" not running.");
					continue;
				} catch(Exception e)
				{
					WriteMessage("Could not stop "+selectedServices[i]+" : "+e.toString());
					continue;
				}
				if (!pc.equals("we") && !pc.equals("ms") && !pc.equals("cz") && !pc.equals("sa") &&
					!pc.equals("um") && !pc.equals("or") && !pc.equals("ud") &&
					!(pc.equals("wl") && (selectedIndex == 100)) &&
					!pc.equals("ux") && !pc.equals("ox") && !pc.equals("oy") && !pc.equals("ul") &&
					!pc.equals("tx") && !pc.equals("ps") &&
					!pc.equals("mq") && !pc.equals("qi"))
					WriteMessage(selectedServices[i]+" stopped.");
				WriteMessage("-");
			}
			if (!System.getProperty("os.name").startsWith("Windows"))
			{
				/**
				* Open up the permissions of everything under the config directory
				*/
				Process chmodProcess = null;
				String cmd = "chmod -R 777 "+JFrame1.CandleHome+"/config";
				try
				{
					chmodProcess = Runtime.getRuntime().exec(cmd);
				} catch (IOException e)
				{
					/* If we are here, we cannot execute chmod ... */
				}
				if (chmodProcess != null)
				{
					try
					{
						chmodProcess.waitFor();
					} catch (InterruptedException e)
					{
					}
				}
			}
			doUpdate = true;
			out.fileOff();
			SetupTable();
			Graphics g = getJTable1().getGraphics();
			getJTable1().paint(g);
			manage_agents1.setCursor(Cursor.DEFAULT_CURSOR);
  		}
	}

}
