/*
 * Edits one named value. The screen's title comes from the intent extra
 * "single_value_configure_name", and the input hint is built from it. Confirm returns RESULT_OK
 * with the typed text under "value" and the shown title under "name", so the caller can tell which
 * setting changed. Back closes without setting a result.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.StatusBarUtil;

public class SingleValueConfigureActivity extends AppCompatActivity {

    private EditText valueView;
    private ImageView backView;
    private TextView nameView;
    private Button confirmView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setWithPage(this);

        setContentView(R.layout.activity_single_value_configure);

        nameView = (TextView) findViewById(R.id.page_name);
        String name = getIntent().getStringExtra("single_value_configure_name");
        nameView.setText(name);

        valueView = (EditText) findViewById(R.id.configure_value);
        // The hint puts the setting's name after a fixed prefix.
        valueView.setHint("请输入新的" + name);

        confirmView = (Button) findViewById(R.id.confirm);
        confirmView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The text is sent as typed, so an empty field returns an empty string.
                        intent.putExtra("value", valueView.getText().toString());
                        intent.putExtra("name", nameView.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

        );


        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing without setResult gives a caller that used
                        // startActivityForResult RESULT_CANCELED.
                        finish();
                    }
                }
        );
    }
}
