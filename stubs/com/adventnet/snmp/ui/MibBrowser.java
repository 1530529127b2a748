// Stand-in for the outside MIB browser panel.
package com.adventnet.snmp.ui;

import com.adventnet.snmp.snmp2.SnmpException;

import java.applet.Applet;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.*;
import javax.swing.*;
import javax.swing.tree.*;

public class MibBrowser extends JPanel
{
    // name, parent and number of each definition
    static final Pattern DEFINITION=Pattern.compile("(?s)([a-z]\\S*)\\s+(?:OBJECT IDENTIFIER|[A-Z]+-[A-Z]+)"
        +"(?:(?!::=).)*::=\\s*\\{\\s*(\\S+)\\s+(\\d+)");
    Applet applet;
    JMenuBar menuBar=new JMenuBar();
    JLabel settings=new JLabel();
    MibTree mibTree=new MibTree();
    public MibBrowser(Applet applet)
    {
        super(new java.awt.BorderLayout());
        this.applet=applet;
        menuBar.add(new JMenu("File"));
        add(menuBar,"North");
        add(mibTree);
        add(settings,"South");
    }
    public void initSecurityProvider() throws SnmpException
    {
        for(String need:"MessageDigest.MD5 MessageDigest.SHA Cipher.DES Cipher.AES".split(" "))
        {
            if(java.security.Security.getProviders(need)==null) throw new SnmpException("No provider for "+need);
        }
    }
    public void setMenuBarVisible(boolean visible)
    {
        menuBar.setVisible(visible);
    }
    void set(String name,Object value)
    {
        settings.setText(settings.getText()+name+"="+value+" ");
    }
    public void setTargetHost(String host)
    {
        set("host",host);
    }
    public void setCommunity(String community)
    {
        set("community",community);
    }
    public void setSnmpVersion(int version)
    {
        set("version",version);
    }
    public void setTargetPort(int port)
    {
        set("port",port);
    }
    public void setRetries(String retries)
    {
        set("retries",Integer.parseInt(retries));
    }
    public void setTimeout(String timeout)
    {
        set("timeout",Integer.parseInt(timeout));
    }
    public MibTree getMibTree()
    {
        return mibTree;
    }
    public void setMibModules(String mibs)
    {
        for(String name:mibs.split(" "))
        {
            try(InputStream in=new URL(applet.getCodeBase(),name).openStream())
            {
                // NAME DEFINITIONS ::= BEGIN
                String text=new String(in.readAllBytes()).replaceAll("--.*","").trim();
                DefaultMutableTreeNode module=new DefaultMutableTreeNode(text.split("\\s")[0]);
                Map<String,DefaultMutableTreeNode> nodes=new HashMap<>();
                for(Matcher m=DEFINITION.matcher(text);m.find();)
                {
                    nodes.put(m.group(1),new DefaultMutableTreeNode(m.group(1)+" ("+m.group(3)+")"));
                    nodes.getOrDefault(m.group(2),module).add(nodes.get(m.group(1)));
                }
                mibTree.root.add(module);
            }
            catch(IOException e)
            {
                System.err.println("Couldn't load MIB "+name+": "+e);
            }
        }
        ((DefaultTreeModel)mibTree.tree.getModel()).reload();
    }
}
