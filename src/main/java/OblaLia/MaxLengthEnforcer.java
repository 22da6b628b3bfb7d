/*
 * Key listener that stops typed characters once a text component would exceed a maximum length,
 * and shows an error naming the field. Creating one attaches it to the component.
 */
package OblaLia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

class MaxLengthEnforcer extends KeyAdapter {

    JTextComponent comp;
    String label;
    int maxLen;

    MaxLengthEnforcer(JTextComponent component, String p_label, int p_maxLen) {
        comp = component;
        label = p_label;
        maxLen = p_maxLen;
        component.addKeyListener(this);
    }

    static MaxLengthEnforcer add(JTextComponent component, String label, int maxLen) {
        return new MaxLengthEnforcer(component, label, maxLen);
    }

    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if(c == '\b' || c == (char) 127) 
            // backspace or delete
            return;
        else if ( comp.getText().length() - (comp.getSelectionEnd() - comp.getSelectionStart()) >= maxLen) {
            // Selected text is subtracted because the typed key replaces it: with maxLen 8 and 8
            // characters of which 3 are selected, 5 < 8, so the key goes through.
            e.consume();
            JOptionPane.showMessageDialog(null,label + " must be " + maxLen + " characters or less","Maximum length reached",JOptionPane.ERROR_MESSAGE);
            return;
        }
    }
}
