package apps.cloakedprivacy.com.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.cloakedprivacy.com.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

/**
 * Each string in videoIds is used as a YouTube video id.
 */
public class YouTubePlayerAdapter extends RecyclerView.Adapter<YouTubePlayerAdapter.MyViewHolder> {


    private final List<String> videoIds;
    private final LayoutInflater inflater;
    private final Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        YouTubePlayerView youTubeView;

        public MyViewHolder(View view) {
            super(view);
            youTubeView = view.findViewById(R.id.player_view);

        }
    }

    @Override
    public YouTubePlayerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.adaptor_youtube, parent, false);
        return new YouTubePlayerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(YouTubePlayerAdapter.MyViewHolder holder, final int position) {

        // The video is cued, not started, at 0 seconds at once if the player is ready, else once it
        // reports ready. The id comes from the position given at bind time.
        holder.youTubeView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(@NonNull YouTubePlayer youTubePlayer) {
                youTubePlayer.cueVideo(videoIds.get(position), 0);
            }
        });
    }

    /**
     * The list is held by reference, so getItemCount reflects the caller's list.
     */
    public YouTubePlayerAdapter(Context context, List<String> videoIds) {
        this.context = context;
        this.videoIds = videoIds;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return videoIds.size();
    }

}
