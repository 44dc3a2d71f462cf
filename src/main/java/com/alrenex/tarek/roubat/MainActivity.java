/*
 * Reads two numbers from the layout's input fields and, when the calculate button is pressed,
 * writes two derived values into two result labels. The first value is sqrt(DR² + DR²), cut to
 * three decimals. The second is DR minus half of DP. A shared MediaPlayer plays a click sound on
 * both buttons and is released in onDestroy. The exit button asks for confirmation in a dialog
 * before finishing the activity.
 */
package com.alrenex.tarek.roubat;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class       MainActivity         extends AppCompatActivity {

    /**
     * Value from R.id.distr; it is used both under the square root and as the starting value of
     * the second result.
     */
    EditText                        DR ;
    /**
     * Value from R.id.diametar; only its half enters the second result.
     */
    EditText                        DP ;
    TextView                     WATER ;
    TextView                  ELMOKASA ;
    /**
     * Created once in onCreate and restarted by every click on either button; the clicks assume it
     * stays non-null until onDestroy.
     */
    MediaPlayer                playclik ;

    @Override
    protected void                      onCreate (Bundle savedInstanceState) {

        super.  onCreate (savedInstanceState);

                setContentView ( R.layout.activity_main);

                playclik = MediaPlayer.create (this, R.raw.button16);

                DR = findViewById (     R.id.distr );
                DP = findViewById (     R.id.diametar );
                 WATER = findViewById ( R.id.result1 );
                ELMOKASA = findViewById ( R.id.result2 );


        final Button                   clc = findViewById(R.id.calc);
                {
                   clc.setOnClickListener(new View.OnClickListener() {
                       @Override

                       public void            onClick( View view) {

                           // The sound plays before validation, so it is heard even when no result
                           // is computed.
                           playclik.start();

                           // If either field is empty or not a number, nothing is computed and
                           // both results keep their previous text.
                           if (TextUtils.isEmpty(DR.getText().toString()) ||
                                   TextUtils.isEmpty(DP.getText().toString())) {


                           } else {

                               try {
                               double DR1 = Double.parseDouble(DR.getText().toString());
                               double DP1 = Double.parseDouble(DP.getText().toString());

                               // DR1 is squared twice and DP1 is absent, so this equals DR1 times
                               // √2; for example, DR1 = 3 gives sqrt(18) ≈ 4.2426.
                               double DISTANC1 = (Math.sqrt(Math.pow(DR1, 2) + Math.pow(DR1, 2))) ;

                               // Multiplying by 1000, casting to int and dividing back truncates
                               // toward zero rather than rounding: 4242.64 becomes 4242, which
                               // becomes 4.242.
                               double DISTANC_1 = (int)(1000 * DISTANC1) / 1000.0;
                               // Shown without truncation; for example, DR1 = 3 and DP1 = 2 give 3
                               // − 1 = 2.0.
                               double DISTANC2 = DR1 - (DP1 / 2.0);


                               // String concatenation uses Double's default text form, so whole
                               // numbers still show ".0".
                               WATER.    setText("" + DISTANC_1);
                            ELMOKASA.    setText("" + DISTANC2);
                               } catch (NumberFormatException e) {
                               }

                           }

                       }
                   });
                }
        final Button                   clco = findViewById(R.id.exit);
                {
                     clco.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void       onClick(View view) {

                             playclik.start();

                             // A new dialog is built on every press of the exit button.
                             AlertDialog.Builder      builder = new AlertDialog.Builder(MainActivity.this);
                                                 builder.setTitle("مع السلامة يا صحبى :");
                                                 builder.setMessage("أى خدمة يا برنس ؟؟");
                                                 builder.setPositiveButton("سلام", new DialogInterface.OnClickListener() { // positive لايجابي بالعربى
                                                     @Override
                                                     public void onClick(DialogInterface dialogInterface, int i) {

                                                         // Finishing the activity leads to onDestroy, which
                                                         // releases the player.
                                                         finish();

                                                     }
                                                 });
                                                 // The empty listener just lets the dialog close, and
                                                 // the activity keeps running.
                                                 builder.setNegativeButton("معاك شوية", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialogInterface, int i) {
                                                     }
                                                 });

                                                 builder.show();

                         }
                     });
                }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here so that its resources are freed once the activity ends.
        playclik.release();
    }

}
