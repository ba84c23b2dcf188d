/*
 * Builds a chat input bar entirely in code. A horizontal row holds the hold-to-talk button, the
 * text box, the face button and the send button, and under it sits a hidden emoji face panel. The
 * face button and the text box switch between the panel and the soft keyboard, telling an optional
 * ChatInputHandler when the panel opens or closes. Holding the talk button drives the handler's
 * recording calls, and send passes the typed text to GroupChatManagerKit. Without a handler the
 * panel still works, but the talk button ignores touches.
 */
package com.braveren.papaedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * 聊天输入栏：语音按钮（按住说话）、输入框、表情按钮、发送按钮，以及表情面板
 */
public class CustomInputLayout extends LinearLayout {

    /** Recordings shorter than this count as too short. */
    private static final long MIN_RECORD_MS = 1000;
    /**
     * Emoji for the face panel, laid out 8 per row, which gives rows of 8, 8 and 4. A tapped entry
     * is inserted at the cursor, and FACES[3] also labels the face button.
     */
    private static final String[] FACES = {
            "😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎",
            "😏", "😢", "😭", "😡", "😱", "👍", "👏", "🙏",
            "💪", "👌", "🌹", "❤"
    };

    private final TextView audioButton;
    private final EditText inputEdit;
    private final GridView faceGrid;
    private ChatInputHandler chatInputHandler;
    /**
     * Wall-clock time of the last ACTION_DOWN on the talk button, read on ACTION_UP to measure how
     * long it was held.
     */
    private long recordStartTime;

    public CustomInputLayout(Context context) {
        this(context, null);
    }

    public CustomInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8 dp in pixels, shared by the bar and button paddings.
        int padding = dp(8);

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(padding, padding, padding, padding);

        audioButton = new TextView(context);
        audioButton.setText("按住说话");
        audioButton.setPadding(padding, padding, padding, padding);
        audioButton.setOnTouchListener(this::onAudioTouch);
        inputBar.addView(audioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        inputEdit = new EditText(context);
        // Tapping the text box also closes the face panel, through showSoftInput.
        inputEdit.setOnClickListener(v -> showSoftInput());
        // The face panel is built before the face button, whose click listener reads it.
        faceGrid = new GridView(context);
        faceGrid.setNumColumns(8);
        faceGrid.setGravity(Gravity.CENTER);
        faceGrid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, FACES));
        // The emoji goes in at the selection start and is inserted, not replacing any selected
        // text.
        faceGrid.setOnItemClickListener((parent, view, position, id) ->
                inputEdit.getText().insert(inputEdit.getSelectionStart(), FACES[position]));
        faceGrid.setVisibility(GONE);

        // Weight 1 with zero width lets the text box take whatever width the buttons leave.
        inputBar.addView(inputEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView faceButton = new TextView(context);
        faceButton.setText(FACES[3]);
        faceButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        faceButton.setPadding(padding, 0, 0, 0);
        faceButton.setOnClickListener(v -> {
            // The button toggles: with the panel open it returns to the keyboard, otherwise it
            // opens the panel.
            if (faceGrid.getVisibility() == VISIBLE) {
                showSoftInput();
            } else {
                showFaceViewGroup();
            }
        });
        inputBar.addView(faceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setPadding(padding, padding, 0, padding);
        sendButton.setOnClickListener(v -> sendTextMessage());
        inputBar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The panel has a fixed height of 200 dp below the bar and is kept out of layout while
        // GONE.
        addView(faceGrid, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
    }

    public void setChatInputHandler(ChatInputHandler chatInputHandler) {
        this.chatInputHandler = chatInputHandler;
    }

    /**
     * Hides the hold-to-talk button when true; shows it again when false.
     */
    public void disableAudioInput(boolean disable) {
        // GONE rather than INVISIBLE, so the text box widens into the freed space.
        audioButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /**
     * Closes the soft keyboard and opens the face panel.
     */
    public void showFaceViewGroup() {
        // The keyboard is hidden before the panel is shown so the two are not open at the same
        // time.
        hideSoftInput();
        faceGrid.setVisibility(VISIBLE);
        if (chatInputHandler != null) {
            chatInputHandler.popupLayoutShow();
        }
    }

    /**
     * Closes the face panel and opens the soft keyboard on the input box.
     */
    public void showSoftInput() {
        // The handler hears popupLayoutHide only when the panel was actually open, so repeated
        // taps on the text box do not report it again.
        if (faceGrid.getVisibility() == VISIBLE) {
            faceGrid.setVisibility(GONE);
            if (chatInputHandler != null) {
                chatInputHandler.popupLayoutHide();
            }
        }
        // Focus is taken first because the input method shows only for the view that has focus.
        inputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sends the typed text to the group whose chat panel is open, and empties the input box.
     */
    private void sendTextMessage() {
        String text = inputEdit.getText().toString();
        // Whitespace-only input is ignored, but any other text is sent as typed, spaces included.
        if (text.trim().isEmpty()) {
            return;
        }
        GroupChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildTextMessage(text), false, null);
        // The box is emptied right after the send call, whatever the outcome of the send.
        inputEdit.setText("");
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    private boolean onAudioTouch(View v, MotionEvent event) {
        if (chatInputHandler == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordStartTime = System.currentTimeMillis();
                chatInputHandler.startRecording();
                // Returning true on ACTION_DOWN keeps the following move, up and cancel events
                // coming to this listener.
                return true;
            case MotionEvent.ACTION_UP:
                // Released after 600 ms, the press calls tooShortRecording; after 1500 ms it calls
                // stopRecording. Only one of the two is called, so a too-short recording never
                // gets stopRecording.
                if (System.currentTimeMillis() - recordStartTime < MIN_RECORD_MS) {
                    chatInputHandler.tooShortRecording();
                } else {
                    chatInputHandler.stopRecording();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL arrives when the gesture is taken away before release, and ends
                // with cancelRecording.
                chatInputHandler.cancelRecording();
                return true;
            default:
                return true;
        }
    }

    /**
     * Fractions are dropped: 8 dp at density 2.2 gives 17 px, not 17.6.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Implemented by the host screen. Every method is called from this view's touch and click
     * listeners, so on the UI thread. popupLayoutShow and popupLayoutHide mark when the face panel
     * opens and closes.
     */
    public interface ChatInputHandler {
        void startRecording();

        void stopRecording();

        void tooShortRecording();

        void cancelRecording();

        void popupLayoutShow();

        void popupLayoutHide();
    }
}
