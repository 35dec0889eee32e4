/*
 * Loads the first sheet of a workbook into a JTable through the jxl library. getNRows checks the
 * sheet against the layout chosen by frmType and returns 0 on a mismatch. getXlData writes by
 * position and adds no rows, so the table must already hold enough rows and columns. Both methods
 * open the workbook afresh into shared fields.
 */
package javaapplication;

import java.io.File;
import java.io.IOException;

import javax.swing.JTable;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ReadExcelFile {
    private Workbook workbook;
    private Sheet sheet;
    private Cell cell;
    private int nCols;
    public void getXlData(JTable tab,String filename,String frmType){
        try{
            workbook=Workbook.getWorkbook(new File(filename));
            sheet=workbook.getSheet(0);
    // the first sheet row holds the headers, so data starts at row 1
    for(int row=1;row<sheet.getRows();row++){
        for(int col=0;col<sheet.getColumns();col++){
        cell=sheet.getCell(col,row);
        // Sheet row r goes to table row r-1, so sheet row 1 lands in table row 0, and columns map
        // one to one.
        tab.setValueAt(cell.getContents(),row-1,col);
    }
}
            workbook.close();
        }catch(IOException ex){
            
        }catch(BiffException ex){
            
    }
    }
    
    /**
     * Returns the sheet's row count including the header row, or 0 when the column count is wrong
     * or any header cell differs from the expected text.
     */
    public int getNRows(String filename,String frmType){
        int rows = 0, cols=0;
        boolean flag=true;
        try{
            workbook = Workbook.getWorkbook(new File(filename));
            sheet = workbook.getSheet(0);
            
            cols = sheet.getColumns();
            rows = sheet.getRows();
            
            // For E there must be 13 columns, and A1 to M1 must read RANGE/TAX followed by APR
            // through MAR.
            if(frmType.equals("E")){
                if(cols!=13)
                {
                    rows=0;
                }
                
	
                if(!sheet.getCell("A1").getContents().equals("RANGE/TAX"))
                    flag=false;
                if(!sheet.getCell("B1").getContents().equals("APR"))
                    flag=false;
                if(!sheet.getCell("C1").getContents().equals("MAY"))
                    flag=false;
                if(!sheet.getCell("D1").getContents().equals("JUN"))
                    flag=false;
		if(!sheet.getCell("E1").getContents().equals("JUL"))
                    flag=false;
		if(!sheet.getCell("F1").getContents().equals("AUG"))
                    flag=false;
                if(!sheet.getCell("G1").getContents().equals("SEP"))
                    flag=false;
		if(!sheet.getCell("H1").getContents().equals("OCT"))
                    flag=false;
		if(!sheet.getCell("I1").getContents().equals("NOV"))
                    flag=false;
                if(!sheet.getCell("J1").getContents().equals("DEC"))
                    flag=false;
		if(!sheet.getCell("K1").getContents().equals("JAN"))
                    flag=false;
                if(!sheet.getCell("L1").getContents().equals("FEB"))
                    flag=false;
                if(!sheet.getCell("M1").getContents().equals("MAR"))
                    flag=false;
            }
            else if(frmType.equals("C")){
                // For C there must be 9 columns, with headers from MONTH to DATE OF PAYMENT2
                // across A1 to I1. Any other frmType skips the check and keeps the full row count.
                if(cols!=9)
                {
                    rows=0;
                }
                
	
                if(!sheet.getCell("A1").getContents().equals("MONTH"))
                    flag=false;
                if(!sheet.getCell("B1").getContents().equals("TAX"))
                    flag=false;
                if(!sheet.getCell("C1").getContents().equals("CHALLAN NO1"))
                    flag=false;
                if(!sheet.getCell("D1").getContents().equals("DATE OF PAYMENT1"))
                    flag=false;
                if(!sheet.getCell("E1").getContents().equals("NAME OF BANK"))
                    flag=false;
		if(!sheet.getCell("F1").getContents().equals("NAME OF BRANCH"))
                    flag=false;
		if(!sheet.getCell("G1").getContents().equals("INTEREST"))
                    flag=false;
                if(!sheet.getCell("H1").getContents().equals("CHALLAN NO2"))
                    flag=false;
		if(!sheet.getCell("I1").getContents().equals("DATE OF PAYMENT2"))
                    flag=false;
            }
            if(!flag){
                rows=0;
            }
            workbook.close();
            
    }catch(IOException ex){
        
    }catch(BiffException ex){
        
    }catch(Throwable e){
        
    }
    // Every exception and error is swallowed, and the result is whatever rows held at that moment.
    return rows;
}

}
