/*
 * Lists text tips, each row with the tip and two share buttons. One button sends the tip to any
 * app that accepts plain text; the other aims the same send at one fixed app package and shows a
 * short toast when that cannot be started.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarex.cardioworkout.R;

import java.util.ArrayList;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsViewHolder> {
    ArrayList<String> tips;
    private Context context;

    public TipsAdapter(Context context, ArrayList<String> tips) {
        this.context	= context;
        this.tips		= tips;
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(TipsViewHolder holder, int i) {
        // Final so both click listeners can capture this row's text at bind time.
        final String tip = tips.get(i);
        holder.subtitle.setText(tip);

        // Listeners are set again on every bind, replacing those a recycled holder had for its
        // previous tip.
        holder.shareTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText(tip);
            }
        });

        holder.shareWhatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWhatsapp(tip);
            }
        });
    }

    @Override
    public TipsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_tips, viewGroup, false);

        return new TipsViewHolder(itemView);
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {
        TextView subtitle;
        ImageView shareTextButton, shareWhatsappButton;

        public TipsViewHolder(View itemView) {
            super(itemView);

            subtitle = (TextView) itemView.findViewById(R.id.tv_list_sub);
            shareTextButton = (ImageView) itemView.findViewById(R.id.imageView_ShareText);
            shareWhatsappButton = (ImageView) itemView.findViewById(R.id.imageView_ShareWhatsapp);
        }
    }

    public void shareText(String text) {
        try {
            // ACTION_SEND with text/plain is started directly, without a chooser wrapper, so the
            // system picks or asks how to handle it; failures only print a stack trace.
            Intent mShareIntent = new Intent(Intent.ACTION_SEND);
            mShareIntent.setType("text/plain");
            mShareIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(mShareIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToWhatsapp(String text) {
        try {
            Intent mShareIntent = new Intent(Intent.ACTION_SEND);
            mShareIntent.setType("text/plain");
            // Limiting the intent to one package means startActivity throws when that app is not
            // installed, which sends control to the catch below.
            mShareIntent.setPackage("com.whatsapp");
            mShareIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(mShareIntent);
        } catch (Exception e) {
            // Any exception here shows the same message; 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(context, "WhatsApp Not Installed", 0).show();
        }
    }
}
