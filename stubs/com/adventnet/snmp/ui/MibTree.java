// Stand-in for the outside library's MIB tree view.
package com.adventnet.snmp.ui;

import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;

public class MibTree extends JScrollPane
{
    DefaultMutableTreeNode root=new DefaultMutableTreeNode("MIBs");
    JTree tree=new JTree(root);
    {
        setViewportView(tree);
    }
    public JTree getTree()
    {
        return tree;
    }
}
