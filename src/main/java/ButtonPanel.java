/*
 * Builds the calculator keypad and turns each press, by mouse or by bound key, into an edit of the
 * typed input or a stack operation on the tape. Every button wraps one Action. The action's name
 * is its label and its key in the action map, and its accelerator is the key that addKeyStrokes
 * binds. Enter and the operations open an undo group on the tape before changing it, so fail can
 * revert just that group and Undo later reverts one whole group.
 */
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.EmptyStackException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

//****************************************************************************
//* UI class for the keypad. Each button is driven by an Action, which also  *
//* holds the key that triggers it from the keyboard.                        *
//****************************************************************************

class ButtonPanel extends JPanel
{

//Constructor. Creates one button for each action

    public ButtonPanel(DisplayTextPane display, DisplayLabel input)
    {
        this.display = display;
        this.input = input;
        // Zero rows and four columns let the grid add rows as needed: the 19 buttons fill four
        // full rows plus a fifth that holds only Enter.
        setLayout(new GridLayout(0, 4));
        
        add(new JButton(new InsertAction('7')));
        add(new JButton(new InsertAction('8')));
        add(new JButton(new InsertAction('9')));
        add(new JButton(new OperationAction('/', KeyEvent.VK_DIVIDE)));
        add(new JButton(new InsertAction('4')));
        add(new JButton(new InsertAction('5')));
        add(new JButton(new InsertAction('6')));
        add(new JButton(new OperationAction('*', KeyEvent.VK_MULTIPLY)));
        add(new JButton(new InsertAction('1')));
        add(new JButton(new InsertAction('2')));
        add(new JButton(new InsertAction('3')));
        add(new JButton(new OperationAction('-', KeyEvent.VK_SUBTRACT)));
        add(new JButton(new InsertAction('0')));
        add(new JButton(new InsertAction('.')));
        add(new JButton(new InsertAction("E", KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK))));
        add(new JButton(new OperationAction('+', KeyEvent.VK_ADD)));
        // The sign keys use Ctrl with the same key codes that the plus and minus operations take
        // without it, so both can live in one input map.
        add(new JButton(new InsertAction("(+)", KeyStroke.getKeyStroke(KeyEvent.VK_ADD, KeyEvent.CTRL_DOWN_MASK))));
        add(new JButton(new InsertAction("(-)", KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, KeyEvent.CTRL_DOWN_MASK))));
        add(new JButton(new InsertAction("Back", KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0))));
        add(new JButton(new UndoAction()));
        add(new JButton(new EnterAction()));
    }

//Binds each action's key in the focused window of the given component

    public void addKeyStrokes(JComponent component)
    {
        // Every child is assumed to be a JButton made in the constructor; a repeated action name
        // would replace the earlier entry in the action map.
        Component[] buttons = getComponents();
        for(int i = 0; i < buttons.length; i++)
        {
            Action action = ((JButton)buttons[i]).getAction();
            // WHEN_IN_FOCUSED_WINDOW makes the keys fire while any component in the window has
            // focus, not only the given one.
            component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put((KeyStroke)action.getValue(Action.ACCELERATOR_KEY), action.getValue(Action.NAME));
            component.getActionMap().put(action.getValue(Action.NAME), action);
        }
    }

//Asks for keyboard focus

    public void getFocus()
    {
        requestFocusInWindow();
    }

//Reverts the undo group just opened after a failed command

    private void fail()
    {
        // The undo comes first because the failed action has already opened a group, so this
        // reverts whatever it pushed or popped before failing, such as a typed 5 pushed before the
        // second pop found the stack empty.
        display.executeUndo();
        Toolkit.getDefaultToolkit().beep();
    }

//Adds a character to the input, or erases the last one

    class InsertAction extends AbstractAction
    {
        public InsertAction(char key)
        {
            this(String.valueOf(key), KeyStroke.getKeyStroke(key));
        }

        public InsertAction(String name, KeyStroke key)
        {
            super(name);
            putValue(ACCELERATOR_KEY, key);
        }

        public void actionPerformed(ActionEvent event)
        {
            // The accelerator itself is passed on, so a click and its bound key hand the input the
            // same stroke.
            input.addCharacter((KeyStroke)getValue(ACCELERATOR_KEY));
        }
    }

//Pushes the typed number, or duplicates the top one when nothing is typed

    class EnterAction extends AbstractAction
    {
        public EnterAction()
        {
            super("Enter");
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        }

        public void actionPerformed(ActionEvent event)
        {
            // The separator comes first so the duplicate or the push below forms a single undo
            // step.
            display.addUndoSeparator();
            if(input.isEmpty())
                display.replicate();
            else
            {
                try
                {
                    display.pushNumber(input.getNumber());
                    // Erase runs only after a successful push, so unparsable input such as "1e"
                    // stays for editing.
                    input.erase();
                }
                catch(NumberFormatException e)
                {
                    fail();
                }
            }
        }
    }

//Replaces the top two numbers x and y by x op y; a typed number counts as y

    class OperationAction extends AbstractAction
    {
        public OperationAction(char operator, int keyCode)
        {
            super(String.valueOf(operator));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(keyCode, 0));
            this.operator = operator;
        }

        public void actionPerformed(ActionEvent event)
        {
            display.addUndoSeparator();
            try
            {
                // Pushing the typed number first makes it y: with 12.5 on the tape, typing 7 and
                // pressing minus pops y = 7 and x = 12.5, then pushes 5.5.
                if(!input.isEmpty())
                    display.pushNumber(input.getNumber());
                double y = display.popNumber();
                double x = display.popNumber();
                double result;
                if(operator == '+')
                    result = x + y;
                else if(operator == '-')
                    result = x - y;
                else if(operator == '*')
                    result = x * y;
                else result = x / y;
                display.pushNumber(result);
                input.erase();
            }
            catch(NumberFormatException | EmptyStackException e)
            {
                // A parse failure and an empty stack both land here, and erase has been skipped,
                // so the typed input survives.
                fail();
            }
        }

        private char operator;
    }

//Reverts the last Enter or operation

    class UndoAction extends AbstractAction
    {
        public UndoAction()
        {
            super("Undo");
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_DOWN_MASK));
        }

        public void actionPerformed(ActionEvent event)
        {
            // Each call reverts one group opened by Enter or an operation; a failed action's group
            // is already gone, so Undo reaches the one before it.
            display.executeUndo();
        }
    }

//Private fields

    private DisplayTextPane display;
    private DisplayLabel input;
    
}
