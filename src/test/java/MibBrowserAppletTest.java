/*
 * Checks that the applet hands its parameters to the browser panel and loads MIBs on start. An
 * anonymous subclass reads parameters from a map and uses the working directory as code base, and
 * init returns the settings label text.
 */
import java.io.File;
import java.net.URL;
import java.util.*;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

import static org.junit.Assert.*;

public class MibBrowserAppletTest
{
    MibBrowserApplet applet;
    String init(Map<String,String> params) throws Exception
    {
        URL base=new File(".").toURI().toURL();
        applet=new MibBrowserApplet()
        {
            public String getParameter(String name)
            {
                return params.get(name);
            }
            public URL getCodeBase()
            {
                return base;
            }
        };
        applet.init();
        // Child 2 is the settings label, added after the menu bar and tree.
        return ((JLabel)applet.mbrowser.getComponent(2)).getText();
    }
    @Test
    public void initAppliesTheSettingsAndStartLoadsTheMibs() throws Exception
    {
        // With a non-numeric VERSION only the host may appear, so RETRIES must not be applied
        // either.
        assertEquals("host=a ",init(Map.of("HOST","a","VERSION","x","RETRIES","3")));
        assertEquals("host=a community=c version=1 port=2 retries=3 timeout=4 ",init(Map.of("HOST","a","COMMUNITY","c",
            "VERSION","1","PORT","2","RETRIES","3","TIMEOUT","4","MIBS","mibs/SAMPLE-MIB mibs/MISSING")));
        assertTrue(SwingUtilities.getWindowAncestor(applet.mbrowser).isShowing()&&applet.mbrowser.getComponent(0).isVisible());
        applet.start();
        JTree tree=applet.mbrowser.getMibTree().getTree();
        // Polls up to 100 times at 100 ms, about 10 seconds, for the root row to expand.
        for(int i=0;i<100&&!tree.isExpanded(0);i++) Thread.sleep(100);
        DefaultMutableTreeNode root=(DefaultMutableTreeNode)tree.getModel().getRoot();
        // mibs/MISSING must add no module, so the root holds a single child.
        assertTrue(tree.isExpanded(0)&&root.getChildCount()==1);
        assertEquals("[MIBs, SAMPLE-MIB, sample (99999), sampleName (2)]",Arrays.toString(root.getLastLeaf().getPath()));
    }
}
