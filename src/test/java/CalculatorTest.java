/*
 * Drives the calculator end to end by clicking buttons found by their text and feeding key events
 * to Swing's key binding lookup, then checks the input label and the tape. The first test runs
 * main; the others build an AppletFrame through open, which sets the frame field that every helper
 * reads. The tape helper returns the newest number on the first line. closeFrames disposes every
 * frame after each test so later searches see only new components.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

//****************************************************************************
//* Drives the calculator as the application joins it: the applet in its    *
//* frame, the shown keypad's buttons and the keys bound on the applet.      *
//****************************************************************************

public class CalculatorTest
{

    @After
    public void closeFrames()
    {
        for(Frame frame : Frame.getFrames())
            frame.dispose();
    }

    @Test
    public void mainOpensTheCalculatorWithFocusForTyping() throws Exception
    {
        CalculatorAppletApplication.main(new String[0]);
        AppletFrame frame = null;
        // main returns no reference, so its frame is found as the last visible AppletFrame.
        for(Frame each : Frame.getFrames())
            if(each instanceof AppletFrame && each.isVisible())
                frame = (AppletFrame)each;
        assertEquals("Calculator", frame.getTitle());
        assertEquals(320, frame.getWidth());
        assertEquals(440, frame.getHeight());
        assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
        CalculatorApplet applet = find(frame, CalculatorApplet.class);
        assertEquals("Help", applet.getRootPane().getJMenuBar().getMenu(0).getText());
        Container pane = frame.getContentPane();
        for(Class<?> part : new Class<?>[] {DisplayLabel.class, DisplayTextPane.class, ButtonPanel.class, RadioButtonPanel.class, JSpinner.class})
        {
            Component c = (Component)find(frame, part);
            // Converting the bounds into the content pane's coordinates checks that each part lies
            // wholly inside the pane, not merely inside its own parent.
            assertTrue(part + " shows", c.isShowing() && pane.getBounds().contains(SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), pane)));
        }

        // Focus arrives asynchronously, so this polls up to 50 times at 100 ms each, five seconds
        // in all.
        for(int i = 0; i < 50 && frame.getFocusOwner() == null; i++)
            Thread.sleep(100);
        Component owner = frame.getFocusOwner();
        assertSame(find(frame, ButtonPanel.class), owner);
        // A typed 7 sent straight to the focus owner must reach the keypad through the window's
        // key bindings, with no click first.
        owner.dispatchEvent(new KeyEvent(owner, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '7'));
        assertEquals("7|", find(frame, DisplayLabel.class).getText());
    }

    @Test
    public void typesNumbersByButtonsAndKeys()
    {
        open();
        click("1"); click("2"); type('.'); click("5");
        press(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK);
        click("(-)");
        press(KeyEvent.VK_ADD, KeyEvent.CTRL_DOWN_MASK);
        press(KeyEvent.VK_BACK_SPACE, 0);
        type('3');
        assertEquals("12.5e-3|", input());
        for(int i = 0; i < 8; i++)
            click("Back");
        assertEquals("|", input());
    }

    @Test
    public void enterPushesTypedNumberOrDuplicatesTop()
    {
        open();
        type('1'); type('2'); type('.'); type('5');
        press(KeyEvent.VK_ENTER, 0);
        assertEquals("12.50", tape());
        assertEquals("|", input());
        click("Enter");
        assertEquals("12.50\n12.50", tape());
    }

    @Test
    public void enterOnInputThatIsNoNumberLeavesTapeAndInput()
    {
        open();
        type('4'); click("Enter");
        type('1'); click("E");
        click("Enter");
        // "1e" does not parse, so Enter reverts its own group and neither tape nor input changes.
        assertEquals("4.00", tape());
        assertEquals("1e|", input());
    }

    @Test
    public void arithmeticTakesXOpY()
    {
        open();
        type('1'); type('2'); type('.'); type('5'); press(KeyEvent.VK_ENTER, 0);
        type('7'); press(KeyEvent.VK_SUBTRACT, 0);
        assertEquals("5.50", tape());
        assertEquals("|", input());
        // The chain runs 12.5 − 7 = 5.5, times 2 is 11, divided by 4 is 2.75, plus 1 is 3.75; each
        // typed number becomes y.
        type('2'); click("*");
        type('4'); click("/");
        type('1'); click("+");
        assertEquals("3.75", tape());
    }

    @Test
    public void tooFewNumbersLeaveTapeAndInput()
    {
        open();
        // With an empty tape, the typed 5 is pushed and popped as y, then x is missing, so the
        // push is undone and the input kept.
        type('5'); click("-");
        assertEquals("", tape());
        assertEquals("5|", input());
        click("Enter"); click("+");
        assertEquals("5.00", tape());
        // A lone point fails to parse, so the tape keeps 5.00.
        type('.'); click("+");
        assertEquals("5.00", tape());
        assertEquals(".|", input());
    }

    @Test
    public void undoRevertsLastEnterOrOperation()
    {
        open();
        type('7'); click("Enter");
        type('5'); click("-");
        assertEquals("2.00", tape());
        press(KeyEvent.VK_Z, KeyEvent.CTRL_DOWN_MASK);
        assertEquals("7.00", tape());
        click("Undo");
        assertEquals("", tape());
    }

    @Test
    public void undoAfterFailedOperationRevertsTheOperationBefore()
    {
        open();
        type('6'); click("Enter");
        type('3'); click("Enter");
        // The second plus finds only 9 and reverts its own group; Undo then reverts the first
        // plus, leaving 3 above 6.
        click("+"); click("+");
        assertEquals("9.00", tape());
        click("Undo");
        assertEquals("3.00\n6.00", tape());
    }

    @Test
    public void formatRedrawsTapeAndNumbersThatFollow()
    {
        open();
        type('1'); type('2'); type('3'); type('4'); type('5'); click("Enter");
        click("Scientific");
        assertEquals("1.23E4", tape());
        find(frame, JSpinner.class).setValue(new Integer(3));
        assertEquals("1.235E4", tape());
        click("Engineering");
        type('2'); click("Enter");
        // Choosing a format redraws numbers already on the tape: 12345 becomes 12.345E3, with the
        // three decimals set on the spinner.
        assertEquals("2.000E0\n12.345E3", tape());
        click("Standard");
        find(frame, JSpinner.class).setValue(new Integer(2));
        assertEquals("2.00\n12,345.00", tape());
    }

//Helpers

    private void open()
    {
        frame = new AppletFrame(new CalculatorApplet());
        frame.setSize(CalculatorApplet.DEFAULT_WIDTH, CalculatorApplet.DEFAULT_HEIGHT);
        frame.setVisible(true);
    }

    private void click(String text)
    {
        AbstractButton button = null;
        // Radio buttons are AbstractButtons too, so format names can be clicked; if several share
        // the text, the last in tree order wins, and a missing one throws at doClick.
        for(AbstractButton each : findAll(frame, AbstractButton.class, new java.util.ArrayList<AbstractButton>()))
            if(each.getText().equals(text))
                button = each;
        button.doClick();
    }

    private void type(char key)
    {
        DisplayLabel label = find(frame, DisplayLabel.class);
        // processKeyBindings checks the window's bindings without real focus; a KEY_TYPED event
        // matches the typed-character strokes of digit and point keys.
        SwingUtilities.processKeyBindings(new KeyEvent(label, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
    }

    private void press(int code, int modifiers)
    {
        DisplayLabel label = find(frame, DisplayLabel.class);
        // KEY_PRESSED with code and modifiers matches strokes built from key codes, such as Ctrl+E
        // or Enter.
        SwingUtilities.processKeyBindings(new KeyEvent(label, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
    }

    private String input()
    {
        return find(frame, DisplayLabel.class).getText();
    }

    private String tape()
    {
        return find(frame, DisplayTextPane.class).getText().trim();
    }

    private static <T> T find(Container container, Class<T> type)
    {
        // The first match in depth-first order wins; no match throws IndexOutOfBoundsException.
        return findAll(container, type, new java.util.ArrayList<T>()).get(0);
    }

    private static <T> java.util.List<T> findAll(Container container, Class<T> type, java.util.List<T> found)
    {
        for(Component c : container.getComponents())
        {
            // Each component is tested before its children are searched, so results come in
            // pre-order.
            if(type.isInstance(c))
                found.add(type.cast(c));
            if(c instanceof Container)
                findAll((Container)c, type, found);
        }
        return found;
    }

//Private fields

    private AppletFrame frame;

}
