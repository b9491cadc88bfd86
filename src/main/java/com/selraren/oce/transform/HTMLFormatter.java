package com.selraren.oce.transform;

import java.io.IOException;

import org.htmlcleaner.CleanerProperties;
import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.PrettyXmlSerializer;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XmlSerializer;

/**
 *
 * HTMLFormatter cleans up and indents HTML formatted content
 *
 */
public class HTMLFormatter {
    
    /**
     * Cleans the content and indents it as pretty XML
     */
    public static String formatContent(String htmlString) throws IOException {
        if( htmlString == null || htmlString.trim().length() == 0)
            return null;
        
        // Skip content that has no text outside of tags
        String content = getPlainText(htmlString);
        if( content == null || content.trim().length() == 0)
            return null;
        
        if( !htmlString.startsWith("<div>"))
            htmlString = "<div>" + htmlString + "</div>";
        
        HtmlCleaner cleaner = new HtmlCleaner();
        CleanerProperties props = cleaner.getProperties();
        
        // set some properties to non-default values                
        props.setOmitHtmlEnvelope(true);          
        props.setOmitXmlDeclaration(true);        
        props.setOmitDoctypeDeclaration(true);
        
        TagNode tnode = cleaner.clean(htmlString);
        XmlSerializer ds = new PrettyXmlSerializer(props);
        return ds.getXmlAsString(tnode);
    }
    
    /**
     * Returns plain text contained in the node content
     */
    public static String getPlainText(String htmlString) {
        
        StringBuffer txt = new StringBuffer();        
        char[] chars = htmlString.toCharArray();
        
        boolean append = true;
        for( int i=0; i<chars.length; i++) {            
            if( chars[i] == '<')
                append = false;
            else if( chars[i] == '>')
                append = true;
            else if( append)
                txt.append(chars[i]);
        }
        
        return txt.toString();
        
    }
}
