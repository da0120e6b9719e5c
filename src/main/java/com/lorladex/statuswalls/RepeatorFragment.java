/*
 * Repeats a piece of text a chosen number of times into a display view, then lets the result be
 * copied or shared. onCreateView looks up the views and calls calculateRepeat, which only attaches
 * the button listener. Each valid tap rebuilds the output and calls copyshare, which attaches the
 * copy and share listeners again. Every second valid repeat also asks the server whether a
 * full-screen ad should show. Copy and share both read tvDisplay, so they act on whatever the last
 * repeat produced.
 */
package com.lorladex.statuswalls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;

public class RepeatorFragment extends Fragment {

    EditText edCountTextEdit, edTextEdit;
    RelativeLayout copyRelative, shareRelative;
    MaterialButton materialButton;
    /**
     * Counts valid repeats and starts at 1, so the first valid tap lifts it to 2 and fires the ad
     * check; after that it fires on every other tap (4, 6, ...).
     */
    int repeatCount = 1;
    /**
     * Static, so it outlives this fragment instance; it is set before validation, so it takes the
     * typed text even when the count is empty or too large.
     */
    private static String myCopyText = "";
    private TextView tvDisplay;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View repeatorview = inflater.inflate(R.layout.fragment_repeator, container, false);

        if (repeatorview != null) {
            materialButton = repeatorview.findViewById(R.id.resultbutton);
            edTextEdit = repeatorview.findViewById(R.id.edtextEdit);
            edCountTextEdit = repeatorview.findViewById(R.id.edCountEdit);
            copyRelative = repeatorview.findViewById(R.id.coppyRelative);
            shareRelative = repeatorview.findViewById(R.id.shareRelative);
            tvDisplay = repeatorview.findViewById(R.id.tvDisplay);
            // Must run after the findViewById calls, because the listener it attaches reads
            // edTextEdit, edCountTextEdit and tvDisplay.
            calculateRepeat();
        }

        return repeatorview;
    }

    private void calculateRepeat() {
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first makes each tap replace the previous output instead of adding to
                // it, even when the tap is then refused.
                tvDisplay.setText("");
                String textString = edTextEdit.getText().toString();
                String countString = edCountTextEdit.getText().toString();
                myCopyText = textString;
                // The empty check comes first, so parseDouble below never receives an empty
                // string.
                if (textString.isEmpty()||countString.isEmpty()){
                    Toast.makeText(getContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }else{
                    if (Double.parseDouble(countString) <=9999) { // a count too long for an int is refused too
                        repeatCount++;
                        Toast.makeText(getContext(), "Repeat Now", Toast.LENGTH_SHORT).show();
                        if (repeatCount % 2 ==0){
                            showFullscreenAd();
                        }
                        // Reached only for counts up to 9999; a count of 3 with text "hi" appends
                        // "hi\n" three times, while a count of 0 or less runs the loop zero times
                        // and leaves tvDisplay empty.
                        int i = Integer.parseInt(countString);
                        for (int a = 1; a <= i; a++) {
                            tvDisplay.append(textString + "\n");
                        }
                        // Attaching the listeners again on every valid tap keeps their captured
                        // field values in step with this tap's input.
                        copyshare();
                    }else{
                        Toast.makeText(getContext(), "You can repeat a maximum of 9999 times", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Both listeners capture the field contents as they were when copyshare ran, not at click
     * time; the empty check uses that snapshot, while the text that is copied or shared is read
     * from tvDisplay at click time.
     */
    private void copyshare() {

        String textString = edTextEdit.getText().toString();
        String countString = edCountTextEdit.getText().toString();

        copyRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textString.isEmpty()||countString.isEmpty()){
                    Toast.makeText(getContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }else {
                    String myText = tvDisplay.getText().toString();
                    // isBlank also rejects output made only of whitespace or newlines, such as the
                    // empty result of a count of 0.
                    if (!myText.isBlank()) {
                        // The clip label is only metadata; the clip body is the whole repeated
                        // output.
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", myText);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getActivity(), "Text Copied", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Something is wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        shareRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textString.isEmpty()||countString.isEmpty()){
                    Toast.makeText(getContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
                }else{
                    String myText = tvDisplay.getText().toString();
                    if (!myText.isBlank()) {
                        String textToShare = tvDisplay.getText().toString();
                        if (!textToShare.isEmpty()) {
                            shareText(textToShare);
                        }
                    } else {
                        Toast.makeText(getContext(), "Something is wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
                });
    }

    /**
     * Wraps the text in an ACTION_SEND text/plain intent and opens the system chooser; the null
     * title leaves the chooser's default title.
     */
    private void shareText(String textToShare) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    /**
     * Asynchronous: the request goes on the shared ManageServer queue, and the ad decision is made
     * later in onResponse, after the click handler has finished.
     */
    private void showFullscreenAd() {

        String url = "https://media-host.example/Statuswall/Admob%20Ads%20Control/fullscreenads.php";
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response body containing the substring "on" counts as enabled; the ad shows
                // only if ManageServer already holds a loaded interstitial, otherwise the skip is
                // just logged.
                if (response.contains("on")) {
                    if (ManageServer.mInterstitialAd != null) {
                        ManageServer.mInterstitialAd.show(getActivity());
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            }
        }, new
                Response.ErrorListener() {
                    // Network errors are dropped, so a failed check means no ad and no message.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue queue =
                ManageServer.getQueue(getContext());
        queue.add(stringRequest);
    }
}
