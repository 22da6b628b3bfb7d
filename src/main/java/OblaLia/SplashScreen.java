/*
 * Shows an image file in an undecorated window centred on the screen. The constructor starts
 * loading the image, loadAndShow waits for it, sizes the window to it and shows it, and
 * unloadAndNoshow hides and releases the window.
 */
package OblaLia;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;

public class SplashScreen extends Window {

    private MediaTracker LogoTracker;

    private Image intro;

    public SplashScreen(String imageFileName, Frame parent) {
        super(parent);
        intro = getToolkit().getImage(imageFileName);
        LogoTracker = new MediaTracker(this);
        LogoTracker.addImage(intro, 1);
    }

    public void loadAndShow() {
        try {
            LogoTracker.waitForAll();
        } catch (java.lang.InterruptedException e) {
        }

        Dimension d = getToolkit().getScreenSize();
        setSize(intro.getWidth(this), intro.getHeight(this));
        setLocation((d.width - intro.getWidth(this))/2, (d.height - intro.getHeight(this))/2);
        this.show();
    }

    public void unloadAndNoshow() {
        setVisible(false);
        dispose();
    }

    /**
     * Paints straight over the window without first clearing the background, since the image
     * covers the whole window.
     */
    public void update(Graphics grafx) {
        paint(grafx);
    }

    public void paint(Graphics grafx) {
        grafx.drawImage(intro, 0, 0, this);
    }
}
