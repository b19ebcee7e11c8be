/*
 * Shows a full-screen splash image, then after about two seconds calls midlet.start() from its own
 * thread and drops the image.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends Canvas
implements Runnable {

    
    private Image splashImage;  
    private Midlet midlet;        

    public SplashScreen(Midlet midlet) {
        
        this.midlet = midlet;        
        
        setFullScreenMode(true);
        
        // A missing image is ignored; paint then draws nothing.
        try { 
            splashImage = Image.createImage("/image/zastavka.png");
        } catch (Exception e) { 
        }
        // The constructor starts the timer thread itself, so the wait begins as soon as the screen
        // is created.
        Thread thread = new Thread( this );
        thread.start();
    }
    public final void run() {
        try { Thread.sleep(2000);} catch ( Exception ex ) { }
        midlet.start();        
        splashImage = null;
    }
    public final void paint(Graphics g) {
        if (splashImage != null)
        g.drawImage(splashImage, 0,0, Graphics.TOP | Graphics.LEFT);      
    }
}
