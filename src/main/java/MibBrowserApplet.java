/*
 * Shows an SNMP MIB browser panel from an applet, in a separate window. init builds the browser,
 * applies any HOST, COMMUNITY, VERSION, PORT, RETRIES and TIMEOUT applet parameters, then opens
 * the frame. start launches one background thread, and run passes its work to the event dispatch
 * thread, which loads the MIBS modules and expands the tree's top row.
 */
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.ui.MibBrowser;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class MibBrowserApplet extends JApplet implements Runnable
{
    MibBrowser mbrowser=null;
    /**
     * Set by start, so that later start calls create no further thread.
     */
    boolean started=false;
    /**
     * Lets run tell its first call, on the background thread, from the nested call on the event
     * dispatch thread.
     */
    boolean runOnce=false;
    public void init()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
            System.err.println("Couldn't use the system look and feel: "+e);
        }
        mbrowser=new MibBrowser(this);
        try
        {
            mbrowser.initSecurityProvider();
        }
        catch(SnmpException err)
        {
            System.err.println( "Error initializing Security Provider: "+err.getMessage());
        }
        mbrowser.setMenuBarVisible(true);
        if(getParameter("HOST")!=null)
        {
            mbrowser.setTargetHost(getParameter("HOST"));
        }
        if(getParameter("COMMUNITY")!=null)
        {
            mbrowser.setCommunity(getParameter("COMMUNITY"));
        }
        try
        {
            // A non-numeric VERSION or PORT skips the later settings too, since they share
            // this catch.
            if(getParameter("VERSION")!=null)
            {
                mbrowser.setSnmpVersion(Integer.parseInt(getParameter("VERSION")));
            }
            if(getParameter("PORT")!=null)
            {
                mbrowser.setTargetPort(Integer.parseInt(getParameter("PORT")));
            }
            if(getParameter("RETRIES")!=null)
            {
                mbrowser.setRetries(getParameter("RETRIES"));
            }
            if(getParameter("TIMEOUT")!=null)
            {
                mbrowser.setTimeout(getParameter("TIMEOUT"));
            }
        }
        catch(NumberFormatException e)
        {
            System.err.println("Invalid option: "+e);
        }
        JFrame frame=new JFrame("MibBrowser");
        frame.getContentPane().add("Center",mbrowser);
        frame.setSize(730,525);
        frame.setVisible(true);
    }
    public void run()
	{
        // The first call re-runs this method on the event dispatch thread
        if(!runOnce)
        {
            runOnce=true;
            try
            {
                // Blocks until the nested run finishes, and the return keeps the modules from
                // loading twice. If the call throws, the code falls through and loads on this
                // thread.
                SwingUtilities.invokeAndWait(this);
                return;
            }
            catch(Exception e)
            {
                System.err.println("Error: "+e);
            }
        }
        if(getParameter("MIBS")!=null)
        {
            mbrowser.setMibModules(getParameter("MIBS"));
        }
        mbrowser.getMibTree().getTree().expandRow(0);
    }
	public void start()
	{
        if(started) return;
		new Thread(this).start();
        started=true;
	}
}
