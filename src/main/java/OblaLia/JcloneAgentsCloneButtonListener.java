/*
 * Handles a release of the clone button of jclone_agents by building a package for the selected
 * products in one of three ways, chosen by the static prodMode and family fields. Each path asks
 * for options in a modal dialog and stops if Cancel was chosen. It then opens a DebugOut file log,
 * disables the main dialog and the transfer button and shows a wait cursor. A CandleClone turns
 * pkgsToClone into product names and runs its steps in a fixed order, stopping at the first
 * failure after reporting it on screen, in an error box and in the log.
 */
package OblaLia;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import utilities.DebugOut;

class JcloneAgentsCloneButtonListener
  extends MouseAdapter
{
  private final jclone_agents agents;

  JcloneAgentsCloneButtonListener(jclone_agents agents) {
    this.agents = agents;
  }
  
  public void mouseReleased(MouseEvent event)
  {
    cloneOrCreate(event);
    // cloneOrCreate returns early on cancel and on each failure, so the main dialog is re-enabled
    // here in one place rather than on every path.
    this.agents.enableMainDialog(true);   // also after an error return
  }

  /**
   * An empty prodMode selects one of the two clone paths; a non-empty one packages products with
   * JDialogRemPkgOptions instead.
   */
  private void cloneOrCreate(MouseEvent event)
  {
    if (jclone_agents.prodMode.length() == 0)
    {
      // Compared ignoring case, so "ROMA" or "Roma" also take this path, which builds its own tar
      // list and makes no config change.
      if (jclone_agents.family.equalsIgnoreCase("roma"))
      {
        JDialogCCOptions options = null;
        CandleClone clone = null;
        boolean cancelled = false;
        
        int m = 0;
        int j = 0;
        int k = 0;
        // Cursor type 0 is Cursor.DEFAULT_CURSOR and 3 is Cursor.WAIT_CURSOR.
        Cursor defaultCursor = new Cursor(0);
        Cursor waitCursor = new Cursor(3);
        try
        {
          // The modal dialog blocks here until closed; afterwards the selected state of its Cancel
          // button decides whether to go on.
          options = new JDialogCCOptions();
          options.setModal(true);
          options.setTitle("Set Clone Options");
          options.setVisible(true);
          
          cancelled = options.JButtonCancel.isSelected();
          options.JButtonOK.isSelected();
        }
        catch (Exception e) {}
        if (cancelled)
          return;
        
        DebugOut debugOut = new DebugOut(jclone_agents.candlehome, "jclone_agents", "JButtonClone", jclone_agents.debugCons);
        
        // Logging to file starts here, so each later return calls fileOff; the cancel return above
        // comes before this and needs none.
        debugOut.fileOn();
        
        // Controls are disabled before the long steps; every failure branch on this path resets
        // the cursor and re-enables the transfer button itself.
        this.agents.enableMainDialog(false);
        this.agents.getJButtonTrans().setEnabled(false);
        jclone_agents.clone_agents1.setCursor(waitCursor);
        
        // This one CandleClone carries all later steps of the run.
        clone = new CandleClone(jclone_agents.candlehome, jclone_agents.sKbAvail, jclone_agents.cArch, jclone_agents.family, jclone_agents.debugCons);
        
        this.agents.WriteMessage("... generating product names.");
        debugOut.println("... generating product names.");
        
        // An empty product-name list is treated as failure, so no later step runs.
        Vector prodNames = clone.genProdNames(this.agents.pkgsToClone, this.agents.curVerFiles);
        if (prodNames.size() == 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not generate product names.");
          this.agents.ErrRet("ERROR!", "Could not generate product names.", "");
          debugOut.println("ERROR - could not generate product names.");
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... creating the input list for tar.");
        debugOut.println("... creating the input list for tar.");
        // The Roma path uses genRomaCloneTarList; any non-zero return stops the run.
        if (clone.genRomaCloneTarList(jclone_agents.candlehome, jclone_agents.targetTar, prodNames) != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not create the input list for tar.");
          this.agents.ErrRet("ERROR!", "Could not create the input list for tar.", "");
          debugOut.println("ERROR - could not create the input list for tar.");
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... creating tar file \"" + jclone_agents.targetTar + "\"");
        debugOut.println("... creating tar file \"" + jclone_agents.targetTar + "\"");
        // Any non-zero return stops the run before the install script is made.
        if (clone.createTarFile(jclone_agents.candlehome, jclone_agents.targetCH, jclone_agents.targetTar) != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          
          this.agents.getJButtonTrans().setEnabled(true);
          
          this.agents.WriteMessage("ERROR - could not create tar file \"" + jclone_agents.targetTar + "\"");
          this.agents.ErrRet("ERROR!", "Could not create tar file:", jclone_agents.targetTar);
          debugOut.println("ERROR - could not create tar file \"" + jclone_agents.targetTar + "\"");
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... created tar file \"" + jclone_agents.targetTar + "\"");
        debugOut.println("... created tar file \"" + jclone_agents.targetTar + "\"");
        
        this.agents.WriteMessage("... creating the installation script.");
        debugOut.println("... creating the installation script.");
        // The script is generated last, only after the tar file was created, from the same product
        // names.
        if (clone.createInstScript(jclone_agents.candlehome, jclone_agents.targetCH, jclone_agents.targetTar, prodNames) != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not create the installation script.");
          this.agents.ErrRet("ERROR!", "Could not create the installation script.", "");
          debugOut.println("ERROR - could not create the installation script.");
          debugOut.fileOff();
          return;
        }
        this.agents.WriteMessage("... created the installation script.");
        debugOut.println("... created the installation script.");
        
        // Success path: the log is closed and the cursor and transfer button are restored;
        // mouseReleased re-enables the main dialog.
        debugOut.fileOff();
        
        jclone_agents.clone_agents1.setCursor(defaultCursor);
        
        this.agents.getJButtonTrans().setEnabled(true);
      }
      else
      {
        // Same dialog and setup as the Roma path, but here the config directories are edited
        // before the tar is made and restored afterwards.
        JDialogCCOptions options = null;
        CandleClone clone = null;
        boolean cancelled = false;
        
        int k2 = 0;
        int n = 0;
        int i1 = 0;
        Cursor defaultCursor = new Cursor(0);
        Cursor waitCursor = new Cursor(3);
        try
        {
          options = new JDialogCCOptions();
          options.setModal(true);
          options.setTitle("Set Clone Options");
          options.setVisible(true);
          
          cancelled = options.JButtonCancel.isSelected();
          options.JButtonOK.isSelected();
        }
        catch (Exception e) {}
        if (cancelled)
          return;
        
        DebugOut debugOut = new DebugOut(jclone_agents.candlehome, "jclone_agents", "JButtonClone", jclone_agents.debugCons);
        
        debugOut.fileOn();
        
        this.agents.enableMainDialog(false);
        this.agents.getJButtonTrans().setEnabled(false);
        jclone_agents.clone_agents1.setCursor(waitCursor);
        
        clone = new CandleClone(jclone_agents.candlehome, jclone_agents.sKbAvail, jclone_agents.cArch, jclone_agents.family, jclone_agents.debugCons);
        
        this.agents.WriteMessage("... generating product names.");
        debugOut.println("... generating product names.");
        
        Vector prodNames = clone.genProdNames(this.agents.pkgsToClone, this.agents.curVerFiles);
        if (prodNames.size() == 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not generate product names.");
          this.agents.ErrRet("ERROR!", "Could not generate product names.", "");
          debugOut.println("ERROR - could not generate product names.");
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... creating the input list for tar.");
        debugOut.println("... creating the input list for tar.");
        // Three-argument genTarInputList, in place of the Roma path's genRomaCloneTarList.
        if (clone.genTarInputList(jclone_agents.candlehome, jclone_agents.targetTar, prodNames) != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not create the input list for tar.");
          this.agents.ErrRet("ERROR!", "Could not create the input list for tar.", "");
          debugOut.println("ERROR - could not create the input list for tar.");
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... modifying the config directories.");
        debugOut.println("... modifying the config directories.");
        // Return 0 is success; any other value fails the run, and the value decides below whether
        // a restore is tried.
        int configResult = clone.modConfigDir(jclone_agents.candlehome, jclone_agents.targetCH, jclone_agents.cArch, prodNames);
        if (configResult != 0)
        {
          // Cursor and transfer button are restored first, so both the restore branch and the
          // plain return leave them usable.
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          
          this.agents.getJButtonTrans().setEnabled(true);
          
          this.agents.WriteMessage("ERROR - could not modify the config directories.");
          this.agents.ErrRet("ERROR!", "Could not modify the config directories.", "");
          debugOut.println("ERROR - could not modify the config directories.");
          // -2: the config directories were partly modified and must be restored
          if (configResult == -2)
          {
            // A successful restore ends the run after the error already shown; a failed one tells
            // the user to restore by hand.
            if (clone.restoreConfigDir(jclone_agents.candlehome) == 0)
            {
              this.agents.WriteMessage("... restored the config directories.");
              debugOut.println("... restored the config directories.");
              
              debugOut.fileOff();
              
              return;
            }
            this.agents.WriteMessage("ERROR - could not restore the config directories.");
            this.agents.ErrRet("ERROR!", "Could not restore the config directories.  You must", "now manually restore these directories.");
            debugOut.println("ERROR - could not restore the config directories.");
            
            debugOut.fileOff();
            
            return;
          }
          // Any non-zero result other than -2 returns with no restore attempted.
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... creating tar file \"" + jclone_agents.targetTar + "\"");
        debugOut.println("... creating tar file \"" + jclone_agents.targetTar + "\"");
        // The tar result is kept rather than returning at once, because the changed config
        // directories must be restored first.
        int tarResult = clone.createTarFile(jclone_agents.candlehome, jclone_agents.targetCH, jclone_agents.targetTar);
        if (tarResult == 0)
        {
          this.agents.WriteMessage("... created tar file \"" + jclone_agents.targetTar + "\"");
          debugOut.println("... created tar file \"" + jclone_agents.targetTar + "\"");
        }
        else
        {
          // Only the cursor is reset here; the transfer button is re-enabled after the restore
          // step below.
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.WriteMessage("ERROR - could not create tar file \"" + jclone_agents.targetTar + "\"");
          this.agents.ErrRet("ERROR!", "Could not create tar file:", jclone_agents.targetTar);
          debugOut.println("ERROR - could not create tar file \"" + jclone_agents.targetTar + "\"");
        }
        // the config directories are restored whether or not the tar file was created
        if (clone.restoreConfigDir(jclone_agents.candlehome) != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not restore the config directories.");
          this.agents.ErrRet("ERROR!", "Could not restore the config directories.  You must", "now manually restore these directories.");
          debugOut.println("ERROR - could not restore the config directories.");
          
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... restored the config directories.");
        debugOut.println("... restored the config directories.");
        // A tar failure ends the run only after a successful restore. For example, tarResult -1
        // with restore result 0 reports the restore and then returns here.
        if (tarResult != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          this.agents.getJButtonTrans().setEnabled(true);
          debugOut.fileOff();
          
          return;
        }
        this.agents.WriteMessage("... creating the installation script.");
        debugOut.println("... creating the installation script.");
        // Reached only when both the tar and the restore succeeded.
        if (clone.createInstScript(jclone_agents.candlehome, jclone_agents.targetCH, jclone_agents.targetTar, prodNames) != 0)
        {
          jclone_agents.clone_agents1.setCursor(defaultCursor);
          
          this.agents.getJButtonTrans().setEnabled(true);
          this.agents.WriteMessage("ERROR - could not create the installation script.");
          this.agents.ErrRet("ERROR!", "Could not create the installation script.", "");
          debugOut.println("ERROR - could not create the installation script.");
          debugOut.fileOff();
          return;
        }
        this.agents.WriteMessage("... created the installation script.");
        debugOut.println("... created the installation script.");
        
        debugOut.fileOff();
        
        jclone_agents.clone_agents1.setCursor(defaultCursor);
        
        this.agents.getJButtonTrans().setEnabled(true);
      }
    }
    else
    {
      // Non-empty prodMode: the selected products are packaged with packaging options instead of
      // cloned. The tar steps use tarDir, pkgLoc and prodMode, and no install script is made.
      JDialogRemPkgOptions options = null;
      CandleClone clone = null;
      
      int i3 = 0;
      int i4 = 0;
      int i5 = 0;
      Cursor defaultCursor = new Cursor(0);
      Cursor waitCursor = new Cursor(3);
      
      // Unlike the clone paths, dialog creation is not inside a try, so an exception here
      // propagates out of cloneOrCreate.
      options = new JDialogRemPkgOptions();
      options.setModal(true);
      options.setTitle("Set Packaging Options");
      options.setVisible(true);
      
      boolean cancelled = options.JButtonCancel.isSelected();
      options.JButtonOK.isSelected();
      if (cancelled)
        return;
      
      DebugOut debugOut = new DebugOut(jclone_agents.candlehome, "jclone_agents", "JButtonClone", jclone_agents.debugCons);
      
      debugOut.fileOn();
      
      this.agents.enableMainDialog(false);
      this.agents.getJButtonTrans().setEnabled(false);
      jclone_agents.clone_agents1.setCursor(waitCursor);
      
      clone = new CandleClone(jclone_agents.candlehome, jclone_agents.sKbAvail, jclone_agents.cArch, jclone_agents.family, jclone_agents.debugCons);
      
      this.agents.WriteMessage("... generating product names.");
      debugOut.println("... generating product names.");
      
      Vector prodNames = clone.genProdNames(this.agents.pkgsToClone, this.agents.curVerFiles);
      if (prodNames.size() == 0)
      {
        jclone_agents.clone_agents1.setCursor(defaultCursor);
        this.agents.getJButtonTrans().setEnabled(true);
        this.agents.WriteMessage("ERROR - could not generate product names.");
        this.agents.ErrRet("ERROR!", "Could not generate product names.", "");
        debugOut.println("ERROR - could not generate product names.");
        debugOut.fileOff();
        
        return;
      }
      this.agents.WriteMessage("... creating the input list for tar.");
      debugOut.println("... creating the input list for tar.");
      // Six-argument genTarInputList variant that also takes the packaging directory, location and
      // mode.
      if (clone.genTarInputList(jclone_agents.candlehome, jclone_agents.tarDir, jclone_agents.pkgLoc, jclone_agents.targetTar, jclone_agents.prodMode, prodNames) != 0)
      {
        jclone_agents.clone_agents1.setCursor(defaultCursor);
        this.agents.getJButtonTrans().setEnabled(true);
        this.agents.WriteMessage("ERROR - could not create the input list for tar.");
        this.agents.ErrRet("ERROR!", "Could not create the input list for tar.", "");
        debugOut.println("ERROR - could not create the input list for tar.");
        debugOut.fileOff();
        
        return;
      }
      this.agents.WriteMessage("... creating tar file \"" + jclone_agents.targetTar + "\"");
      debugOut.println("... creating tar file \"" + jclone_agents.targetTar + "\"");
      // A tar failure is only reported; the log, cursor and transfer button are restored below in
      // both cases.
      if (clone.createTarFile(jclone_agents.candlehome, jclone_agents.tarDir, jclone_agents.targetTar, jclone_agents.prodMode) != 0)
      {
        jclone_agents.clone_agents1.setCursor(defaultCursor);
        this.agents.WriteMessage("ERROR - could not create tar file \"" + jclone_agents.targetTar + "\"");
        this.agents.ErrRet("ERROR!", "Could not create tar file:", jclone_agents.targetTar);
        debugOut.println("ERROR - could not create tar file \"" + jclone_agents.targetTar + "\"");
      }
      else
      {
        this.agents.WriteMessage("... created tar file \"" + jclone_agents.targetTar + "\"");
        debugOut.println("... created tar file \"" + jclone_agents.targetTar + "\"");
      }
      debugOut.fileOff();
      
      jclone_agents.clone_agents1.setCursor(defaultCursor);
      
      this.agents.getJButtonTrans().setEnabled(true);
    }
  }
}
