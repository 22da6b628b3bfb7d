package OblaLia;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class jconfig_agent extends JDialog implements Constants {

   public static String EZ_ETEHome = "";
   public static String EZ_Drivers = "";

   public static String[] IC_HostName = {"","","","","","","","","",""}; 

   public static String[] IC_Version = {"","","","","","","","","",""}; 

   public static String[] IC_Community = {"","","","","","","","","",""}; 

   public static String[] IC_Port = {"","","","","","","","","",""};   

   public static String IC_PollInterval = "30";
   public static int ICmax = 10;

   public static String IE_AgentHostName =  "";
   public static String IE_ServerID      =  "";
   public static String IE_LogDir        =  "";
   public static String IE_LogName       =  "";

   public static String IE_DataPort =  "17600";
   public static String IE_ConsolePort     =  "17700";

   public static String CQ_DB2Instance = "";  
   public static String CQ_WarehouseID = "itmuser";  
   public static String CQ_WarehousePW = "";  
   public static String CQ_DB2ID       = "itmuser";  
   public static String CQ_DB2PW       = "";  
   public static String CQ_DB2AdminPW  = "";  
   public static String CQ_DB2AdminID  = "db2inst1";  
   public static String CQ_DB2Name     = "TEPS";  
   public static String CQ_WarehouseDB = "WAREHOUS"; 
   
   public static String CJ_ServerName  = "";
   public static String CJ_BrowserPath = "";
   public static String CJ_Instance    = "";
   public static String CJ_PSport      = "";
   public static String CJ_PShost      = "";
   public static String CJ_ProxyServer = "";
  
   public static String MA_Server  = "";
   public static String MA_UserID = "";
   public static String MA_Password = "";
   public static String MA_ServerPort = "";
   public static String UM_DataProvider = "";
   public static String HD_HDHOSTNAME = "";
   public static String HD_HDPORT = "";
   public static String HD_HDDBID = "";
   public static String WE_SERVERPATH = "";
   public static String WE_XMLFILE = "";
   public static String CZ_Interval = "";
   public static String CZ_Network = "";
   public static String CZ_Netmask = "";
   public static String CZ_Comment = "#";

   public static String SAP_system_name = "";
   public static String SAP_host_name = "";
   public static String SAP_system_number = "";
   public static String SAP_client_number = "";
   public static String SAP_user_id = "";
   public static String SAP_password = "";
   public static String SAP_language = "";
   public static String SAP_parms = "";
   public static String SAP_trace = "";
   public static String SAP_gateway = "";
   public static String SAP_gateway_service = "";
   
   public static String TX_AppDomain = "";
   public static String TX_TuxDir = "";
   public static String TX_TuxConfDir = "";
   public static String TX_QName = "";
   public static String TX_QConfigFile = "";
   public static String TX_QLMIdentifier = "";

   public static String TX_Level = "";
   
   public static String PS_Domain = "";
   public static String PS_ServiceName = "";
   public static String PS_UserID = "";
   public static String PS_Password = "";
   public static String PS_Oracle = "";
   
   public static String WL_UA_Port = "";
   public static String WL_Host = "";
   public static String WL_Port = "";
   public static String WL_User = "";
   public static String WL_Pswd = "";
   public static String WL_Display = "";
   public static String WL_JavaHome = "";
   public static String WL_JarPath = "";
   
   boolean multipleAgents = false;
   public boolean DNDP = true;
   private KSYConfigureAgent ksyConfigure = null;

   JTextField JWL_UA_Port = new JTextField();
   JTextField JWL_Host = new JTextField();
   JTextField JWL_Port = new JTextField();
   JTextField JWL_User = new JTextField();
   JPasswordField JWL_Pswd = new JPasswordField();
   JTextField JWL_Display = new JTextField();
   JTextField JWL_JarPath = new JTextField();
   JTextField JWL_JavaHome = new JTextField();

   JTextField JAgentIDTextField  =  new JTextField();
   JTextField JWASRootTextField  =  new JTextField();
   
   JCheckBox JRadioHTTP = new JCheckBox();
   JCheckBox JRadioAPIS = new JCheckBox();
   JCheckBox JRadioASFS = new JCheckBox();
   JCheckBox JRadioFILE = new JCheckBox();
   JCheckBox JRadioPOST = new JCheckBox();
   JCheckBox JRadioSNMP = new JCheckBox();
   JCheckBox JRadioSOCK = new JCheckBox();
   JCheckBox JRadioSCRP = new JCheckBox();
   
   JTextField JHDHOSTNAME = new JTextField();
   JTextField JHDPORT = new JTextField();
   JTextField JHDDBID = new JTextField();

   JTextField JInterval = new JTextField();
   JTextField JNetwork = new JTextField();
   JTextField JNetmask = new JTextField();
   JCheckBox JCheckAuto = new JCheckBox();

   JTextField JServiceName = new JTextField( );
   JTextField JUserIDPS    = new JTextField( );
   JPasswordField JPasswordPS    = new JPasswordField( );
   JTextField JDomain      = new JTextField( );
   JTextField JOracle      = new JTextField( );
   
   JTextField JSystemname = new JTextField( );
   JTextField JHostname   = new JTextField( );
 


   // Copies the advanced panel values of the selected agent type into the static settings
   public void saveAdvanced( String selectedAgent )
   {
     if( multipleAgents )
        return;

     if( selectedAgent.equals("ez") )
     {
       EZ_ETEHome =     JETEHome.getText();
       EZ_Drivers =     JDrivers.getText();
       if( DNDP )
         aConfigUtil( selectedAgent );
     }  
 
     if( selectedAgent.equals("ic") )
     {
       JTextField readField = new JTextField();
       IC_PollInterval = JICPoll.getText();
        for (int i=0; i<ICmax; i++ )
        {
          readField = (JTextField) JICHost_Vector.elementAt(i);
          IC_HostName[i] = readField.getText();
          readField = (JTextField) JICCommunity_Vector.elementAt(i);
          IC_Community[i] = readField.getText();
          readField = (JTextField) JICPort_Vector.elementAt(i);
          IC_Port[i] = readField.getText();
          readField = (JTextField) JICVersion_Vector.elementAt(i);
          IC_Version[i] = readField.getText();
        }
       if( DNDP )
         aConfigUtil( selectedAgent );
     }  

     if( selectedAgent.equals("ie") )
     {
       IE_AgentHostName = JIEHostName.getText();
       IE_DataPort = JIEDataPort.getText();
       IE_ConsolePort = JIEConsolePort.getText();
       IE_ServerID = JIEServerID.getText();
       IE_LogDir = JIELogDir.getText();
       IE_LogName = JIEFileName.getText();

       if( DNDP )
         aConfigUtil( selectedAgent );
     }

     if( selectedAgent.equals("cj") )
     {
          CJ_ServerName  = JCJServerName.getText();
          CJ_BrowserPath = JCJBrowserPath.getText();
          CJ_Instance    = JCJInstance.getText();
          
          if( CNPProxyServer.isSelected() )
          {
          		CJ_PShost = JCJPShost.getText();
          		CJ_PSport = JCJPSport.getText();
          		CJ_ProxyServer = "yes";
          }
          else
          		CJ_ProxyServer = "no";
          
          if( DNDP )
              aConfigUtil( selectedAgent );
     }
 
     if( selectedAgent.equals("cq") )
     {
       CQ_DB2Instance = JCQDB2Instance.getText();
       CQ_WarehouseDB = JCQWarehouseDB.getText().toUpperCase();
       CQ_WarehouseID = JCQWarehouseID.getText();
       CQ_WarehousePW = new String( JCQWarehousePW.getPassword() );
       CQ_DB2ID       = JCQDB2ID.getText();
       CQ_DB2PW  = new String( JCQDB2PW.getPassword() );
       CQ_DB2AdminID = JCQDB2AdminID.getText();
       CQ_DB2AdminPW = new String( JCQDB2AdminPW.getPassword() );
       CQ_DB2Name = JCQDB2Name.getText();  

       if( DNDP )
         aConfigUtil( selectedAgent );
      }  

    if( selectedAgent.equals("ma") )
    {
         MA_Server         = JServer.getText();  
         MA_UserID         = JUserID.getText();  
         MA_Password       = new String( JPassword.getPassword() );  
         MA_ServerPort     = JServerPort.getText();  

         if( DNDP )
             aConfigUtil( selectedAgent );
     }
   
    if( selectedAgent.equals("um") )
    {
    	
    		UM_DataProvider = "";
    	  	if( JRadioAPIS.isSelected() )
    	  		UM_DataProvider +=  ",APIS";
    	  	if( JRadioASFS.isSelected() )
    	  		UM_DataProvider += ",ASFS";
    	  	if( JRadioFILE.isSelected() )
    	  		UM_DataProvider +=  ",FILE";
    	  	if( JRadioHTTP.isSelected() )
    	  		UM_DataProvider +=  ",HTTP";
    	  	if( JRadioPOST.isSelected() )
    	  		UM_DataProvider += ",POST";
    	  	if( JRadioSNMP.isSelected() )
    	  		UM_DataProvider += ",SNMP";
    	  	if( JRadioSOCK.isSelected() )
    	  		UM_DataProvider += ",SOCK";
    	  	if( JRadioSCRP.isSelected() )
    	  		UM_DataProvider += ",SCRP";
    	  	if( UM_DataProvider.length() > 1 )
    	  		UM_DataProvider = UM_DataProvider.substring(1);                  

         if( DNDP )
         		aConfigUtil( selectedAgent );
     }
    
	if( selectedAgent.equals("hd") )
	{
		HD_HDHOSTNAME = JHDHOSTNAME.getText();
		HD_HDPORT = JHDPORT.getText();
		HD_HDDBID = JHDDBID.getText();
		if( DNDP )
			aConfigUtil(selectedAgent);
	}
	if( selectedAgent.equals("we") )
	{
		WE_SERVERPATH = JWASRootTextField.getText();
		WE_XMLFILE = "kwe_"+JAgentIDTextField.getText()+"_##_"+JFrame1.CurrentHost+".xml";
		aConfigUtil(selectedAgent);
	}
	if( selectedAgent.equals("cz") )
	{
		CZ_Interval = JInterval.getText();
		CZ_Network = JNetwork.getText();
		CZ_Netmask = JNetmask.getText();
		CZ_Comment = "#";
		if( JCheckAuto.isSelected() ) CZ_Comment = "e";
		if( DNDP ) aConfigUtil(selectedAgent);
	}
    if( selectedAgent.equals("sa") )
    {
         SAP_system_name  = JSystemname.getText();  
         SAP_host_name    = JHostname.getText();  
         SAP_system_number = JSystemnumber.getText();  
         SAP_client_number = JClientnumber.getText();  
         SAP_user_id       = JUserid.getText();  
         SAP_password      = new String( JPasswordSAP.getPassword() );  
         SAP_language      = JLanguage.getText();  
         SAP_parms         = JParms.getText();  
         SAP_trace         = JTrace.getText();  
         SAP_gateway       = SAPGatewayHost.getText();
         SAP_gateway_service  = SAPGatewayService.getText();
 
         if( DNDP )
             aConfigUtil( selectedAgent );
     }
   
    if( selectedAgent.equals("tx") )
    {
      TX_AppDomain  = JAppDomain.getText();
	  TX_TuxDir = JTuxDir.getText(); 
      TX_TuxConfDir = JTuxConfDir.getText(); 

      TX_Level = "65";
      if( JTuxLevelCombo.getSelectedIndex() == 1 )
      	TX_Level = "7.X";

      String readWQName =  JQName.getText(); 
      if( readWQName.length() > 0 )
      	TX_QName += readWQName + ";";
      
      String readQConfigFile =  JQConfigFile.getText(); 
      if( readQConfigFile.length() > 0 ) 
      	 TX_QConfigFile += readQConfigFile + ";";

       String readQLMIdentifier =  JQLMIdentifier.getText(); 
       if( readQLMIdentifier.length() > 0 ) 
    	 TX_QLMIdentifier += readQLMIdentifier + ";";
      
       if( DNDP )
         aConfigUtil( selectedAgent );
    }
               
    if( selectedAgent.equals("wl") )
    {
    	WL_UA_Port  = JWL_UA_Port.getText();
    	WL_Host  = JWL_Host.getText();
    	WL_Port  = JWL_Port.getText();
    	WL_User  = JWL_User.getText();
    	WL_Pswd = new String( JWL_Pswd.getPassword() ); 
    	WL_Display = JWL_Display.getText();
    	WL_JavaHome = JWL_JavaHome.getText();
    	WL_JarPath = JWL_JarPath.getText();
    	if( DNDP )
        aConfigUtil( selectedAgent );
    }
               
    if( selectedAgent.equals("ps") )
    {
   	 	PS_Domain = JDomain.getText();
   		PS_ServiceName  = JServiceName.getText();
   		PS_UserID   = JUserIDPS.getText();
   		PS_Password = new String( JPasswordPS.getPassword() );
   		PS_Oracle    = JOracle.getText();   	
   	 	if( DNDP )
   	 		aConfigUtil( selectedAgent );
    }
    
    if( selectedAgent.equals("sy") )
    {
  	 	ksyConfigure.retrievePaneValues( );
        ksyConfigure.saveFile( );          
        if( DNDP )
   	 		aConfigUtil( selectedAgent );
    }
 }


  
   /**
   *  VBMS Designer Listener for 'MouseListener'
   */
   static  class SymMouse extends MouseAdapter 
   {
       private final jconfig_agent adaptee;
   
       SymMouse(jconfig_agent adaptee) 
       {
           this.adaptee = adaptee;
       }
   
       public void mouseReleased(MouseEvent event) {
           Object object = event.getSource();
           if (object == adaptee.CancelButton)
              adaptee.CancelButton_mouseReleased(event);
           if (object == adaptee.CNPProxyServer)
        	  adaptee.CNPProxyServer_mouseReleased(event);

           else if (object == adaptee.SaveButton)
              adaptee.SaveButton_mouseReleased(event);

			if (object == adaptee.JCheckBoxKey)
	              adaptee.JCheckBoxKey_mouseReleased(event);

			if (object == adaptee.JCQCheckBoxKey)
				adaptee.JCQCheckBoxKey_mouseReleased(event);
			else if (object == adaptee.ReloadButton)
				adaptee.ReloadButton_mouseReleased(event);
			
			if (object == adaptee.JCheckAuto)
				adaptee.JCheckAuto_mouseReleased(event);
			else if (object == adaptee.JOKButton)
				adaptee.JOKButton_mouseReleased(event);
			else if (object == adaptee.JBackButton)
				adaptee.JBackButton_mouseReleased(event);
			if (object == adaptee.JButtonAdd)
				adaptee.JButtonAdd_mouseReleased(event);
			else if (object == adaptee.JButtonReset)
				adaptee.JButtonReset_mouseReleased(event);
			if (object == adaptee.JButton_Proto)
			      adaptee.JButton_Proto_mouseReleased(event);
           else if (object == adaptee.JCreateButton)
		      	 adaptee.JCreateButton_mouseReleased(event);

          else if (object == adaptee.JRefresh)
		      	 adaptee.JRefresh_mouseReleased(event);

          else if (object == adaptee.JDeleteButton)
		      	 adaptee.JDeleteButton_mouseReleased(event);

       }
   }

   void CancelButton_mouseReleased(MouseEvent event) 
   {
      JFrameDNDTree.Answer=false;
      JFrame1.Answer=false;
      dispose();
   }



   public void multConfig( String readAgentName )
   {
     thisAgent = readAgentName;

      bConfigUtil( thisAgent );

      /*
         Begin real CONFIGURATION
      */

      String sConfig = configAgent( thisAgent, JFrameDNDTree.ConfigureHost, JFrameDNDTree.CandleHome );
      if( sConfig.length() > 0 )
      {
         System.out.println("ERROR 6 - return from configAgent = "+sConfig);
         return;
      }

   }


    boolean equals( javax.swing.JPasswordField readField, javax.swing.JPasswordField inputField )
    {
      boolean equals = true;

      char[] field = readField.getPassword( );
      char[] input = inputField.getPassword( );

      if( field.length != input.length )
      {  equals = false; }
      else
      {
        for (int i=0; i<field.length && equals; i++ )
        {
           if( field[i] != input[i] )
            {  equals = false; }
        }
      }

      // clear the password copies
      for (int i=0; i<field.length; i++ )
      {  field[i] = '\u0000'; }
      for (int i=0; i<input.length; i++ )
      {  input[i] = '\u0000'; }

      return equals;
    }
}
