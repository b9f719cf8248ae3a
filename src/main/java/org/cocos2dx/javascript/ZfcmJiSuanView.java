/*
 * Shows a modal arithmetic check over the game: a full-screen clickable backdrop and a centred
 * panel with an x + y question, digit keys, a clear key, a new-question key and a close key.
 * Digits are checked as they are typed against the sum z. A right answer hides the panel and calls
 * ADManager.ShowZfcmJiaZhang; a wrong answer or a leading zero flashes a cross and deals a new
 * question. setActivity must run before show. isShow stops the views being added twice, and
 * isClick blocks all keys during the 350 ms pause after each answer.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tongshuo.CampusGrowthPlanDressUp.vivo.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ZfcmJiSuanView {
    private static Activity _activity;
    private View view;
    private View backgroundView;
    private String TAG = "ZfcmJiSuanView";
    private TextView questionText;
    private TextView inputText;
    private ImageView cross;
    private FrameLayout.LayoutParams layoutParams;
    private boolean isTouchable = true;
    private boolean isShow = false;
    private int x;
    private int y;
    private int width;
    private int height;
    private int z;
    private boolean isClick = true;

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    public void showView() {
        Point point = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(point);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The backdrop is added first and made clickable, so it sits under the panel and takes the
        // touches that would otherwise reach the game.
        backgroundView = View.inflate(_activity, R.layout.zfcm_bg, null);
        _activity.addContentView(backgroundView, param);
        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.setClickable(true);

        // The panel layout comes from the language field of ADManager._zfcmJiaZhang: "cn" selects
        // the first layout, and any other value selects the other.
        if (ADManager._zfcmJiaZhang.language.equals("cn")) {
            view = View.inflate(_activity, R.layout.zfcm_jisuan, null);
        } else {
            view = View.inflate(_activity, R.layout.zfcm_jisuan_en, null);
        }

        _activity.addContentView(view, layoutParams);
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);

        // The question, input and cross views are looked up here, so init, addNum and redX only
        // work after showView has run.
        questionText = view.findViewById(R.id.textView8);
        inputText = view.findViewById(R.id.textView9);
        cross = view.findViewById(R.id.imageView10);

        isClick = true;

        // The close key passes false to ADManager.SetZfcmJiSuan, hides the views and then calls
        // ADManager.ChangeZfcmJiaZhang.
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    ADManager.SetZfcmJiSuan(false);
                    hide();
                    ADManager.ChangeZfcmJiaZhang();
                }
            }
        });
        view.findViewById(R.id.button0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(0);
                }
            }
        });
        view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(1);
                }
            }
        });
        view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(2);
                }
            }
        });
        view.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(3);
                }
            }
        });
        view.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(4);
                }
            }
        });
        view.findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(5);
                }
            }
        });
        view.findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(6);
                }
            }
        });
        view.findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(7);
                }
            }
        });
        view.findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(8);
                }
            }
        });
        view.findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    addNum(9);
                }
            }
        });
        // button10 deals a new question, clearing the input with it, while button11 only clears
        // the typed digits.
        view.findViewById(R.id.button10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    init();
                }
            }
        });

        view.findViewById(R.id.button11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClick) {
                    inputText.setText("");
                }
            }
        });
    }

    public void show() {
        if (!isShow) {
            isShow = true;
            // showView comes before init because init writes to the text views that showView looks
            // up.
            showView();
            init();
        }
    }

    public void hide() {
        if (!isShow) {
            return;
        }

        isShow = false;
        // Both views were added with addContentView into the same content frame, so the panel's
        // parent also holds the backdrop and can remove both.
        final ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.removeView(backgroundView);
    }

    public  void init() {
        Random r = new Random();
        // nextInt(69) gives 0 to 68, and the modulo by 60 folds 60 to 68 onto 0 to 8. So x is 10
        // to 69, with 10 to 18 twice as likely; for example 65 gives 5 and x = 15. An x of at most
        // 69 keeps maxY at least 11, so the divisor for y is at least 2.
        x = r.nextInt(69) % (69 - 10 + 1) + 10;
        int maxY = 80 - x;
        // y uses the same formula, giving y in the range 10 to 80 - x, so z = x + y is always
        // between 20 and 80. For example, x = 30 gives maxY = 50 and y from 10 to 50, so z is
        // between 40 and 80. The answer therefore always has two digits.
        y = r.nextInt(maxY) % (maxY - 10 + 1) + 10;
        z = x + y;
        questionText.setText(x + "+" + y + "=");
        inputText.setText("");
    }

    public void addNum(int num) {
        String answer = String.valueOf(z);
        // A first digit of 0 is rejected at once, since no answer has a leading zero.
        if ("".equals(inputText.getText().toString())) {
            if (num == 0) {
                redX();
            } else {
                inputText.setText(String.valueOf(num));
            }
        } else {
            String input = inputText.getText() +String.valueOf(num);
            Log.i("Zfcm", "--" + input + "-----"+ answer + "--");
            // A guess is judged only when it reaches the answer's length, which is two digits. For
            // z = 47, pressing 4 shows "4", then 7 makes "47" and succeeds, while 5 makes "45" and
            // calls redX. A wrong first digit is thus caught only after the second.
            if (input.length() == answer.length()) {
                if (answer.equals(input)) {
                    inputText.setText(input);
                    success();
                } else {
                    redX();
                }
            } else {
                inputText.setText(input);
            }
        }
    }

    public void redX() {
        // The cross is shown, the input cleared and the keys blocked. After 350 ms the cross is
        // hidden, a new question is dealt and the keys are re-enabled.
        cross.setAlpha(1.0f);
        inputText.setText("");
        isClick = false;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on a background thread, so view changes are posted back to the UI
                // thread. Its one task is done, so the Timer is cancelled and its thread ends.
                timer.cancel();
                inputText.post(new Runnable(){
                    @Override
                    public void run(){
                        cross.setAlpha(0.0f);
                        init();
                        isClick = true;
                    }
                });
            }
        }, 350);
    }

    private void success() {
        // Keys stay blocked for the 350 ms pause, so the solved answer stays on screen and cannot
        // be edited before the panel is hidden.
        isClick = false;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                inputText.post(new Runnable(){
                    @Override
                    public void run(){
                        hide();
                        // isClick is restored after the hide, so the next show starts with working
                        // keys, although showView also resets it.
                        ADManager.ShowZfcmJiaZhang();
                        isClick = true;
                    }
                });
            }
        }, 350);
    }

}
