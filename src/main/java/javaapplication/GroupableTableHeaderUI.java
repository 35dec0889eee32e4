package javaapplication;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

class GroupableTableHeaderUI extends BasicTableHeaderUI {

    /**
     * paint
     *
     * @param g Graphics
     * @param c JComponent
     * @override
     */
    public void paint(Graphics g, JComponent c) {
        //Obtain some common objects
        TableCellRenderer renderer = new MultiLineHeaderRendererEx();
        
        Component[] cmp = new Component[header.getColumnModel().getColumnCount()];
       
        
        Vector cg = ((GroupableTableHeader) header).getColumnGroups();
        Component[] cmpGroup = new Component[cg.size()];
        TableColumnModel tcm = header.getTable().getColumnModel();
        // paint the column groups, each one below the group that encloses it
        for (int i = 0; i < cmpGroup.length; i++) {
            cmpGroup[i] = renderer.getTableCellRendererComponent(header.
                    getTable(),
                    ((ColumnGroup) cg.elementAt(i)).getText(), false,
                    false, -1, i);
            int x = 0;
            int y = 0;
            int height=20*((GroupableTableHeader) header).getNewLineCount(((ColumnGroup) cg.elementAt(i)).getText());
            for (int j = 0; j < ((ColumnGroup) cg.elementAt(i)).getStartIndex();
                 j++) {
                x += tcm.getColumn(j).getWidth();
            }
            
            for(int j=0;j<cmpGroup.length;j++){
                if(i!=j&&((ColumnGroup) cg.elementAt(i)).getStartIndex()>= ((ColumnGroup) cg.elementAt(j)).getStartIndex()&& ((ColumnGroup) cg.elementAt(i)).getEndIndex()<=((ColumnGroup) cg.elementAt(j)).getEndIndex()){
                    y=((ColumnGroup) cg.elementAt(j)).getY()+((ColumnGroup) cg.elementAt(j)).getHeight();
                }
            }
            ((ColumnGroup) cg.elementAt(i)).setY(y);
            ((ColumnGroup) cg.elementAt(i)).setHeight(height);
            int width = 0;
            for (int j = ((ColumnGroup) cg.elementAt(i)).getStartIndex(); j <=
                 ((ColumnGroup) cg.elementAt(i)).getEndIndex(); j++) {
                width += tcm.getColumn(j).getWidth();
            }
            
            
            rendererPane.add(cmpGroup[i]);
            rendererPane.paintComponent(g, cmpGroup[i], header, x,y, width, height,
                                        true);
        }
        
        // paint the column headers below their innermost group
        for (int i = 0; i < cmp.length; i++) {
            cmp[i] = renderer.getTableCellRendererComponent(header.
                    getTable(),
                    header.getColumnModel().getColumn(i).getHeaderValue(), false,
                    false, -1, i);
            int x = 0;
            int y = 0;
            for (int j = 0; j < i;
                 j++) {
                x += tcm.getColumn(j).getWidth();
            }
            
            for(int j=0;j<cmpGroup.length;j++){
                if(i>= ((ColumnGroup) cg.elementAt(j)).getStartIndex()&& i<=((ColumnGroup) cg.elementAt(j)).getEndIndex()){
                    y=((ColumnGroup) cg.elementAt(j)).getY()+((ColumnGroup) cg.elementAt(j)).getHeight();
                }
            }
            
            
            
            rendererPane.add(cmp[i]);
            rendererPane.paintComponent(g, cmp[i], header, x,y, tcm.getColumn(i).getWidth(),header.getPreferredSize().height-y,
                                        true);
        }

    }


} // End class
