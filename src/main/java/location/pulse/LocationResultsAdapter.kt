package location.pulse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.photopicker.ClickListener

/**
 * List of place predictions (suggestions or search history): each row shows the prediction's two
 * text lines; a tap hands the prediction to onPredictionClick. The owner sets predictions and
 * calls notifyDataSetChanged.
 */
class LocationResultsAdapter : RecyclerView.Adapter<LocationResultsAdapter.PredictionHolder>() {

    var predictions: List<PlacePrediction> = emptyList()

    @JvmField
    var onPredictionClick: ((PlacePrediction) -> Unit)? = null

    override fun getItemCount(): Int = predictions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionHolder =
        PredictionHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: PredictionHolder, position: Int) {
        val prediction = predictions[position]
        holder.primaryText.text = prediction.primaryText
        holder.secondaryText.text = prediction.secondaryText
        // Kind 1 of the shared click listener is the place-prediction click.
        holder.itemView.setOnClickListener(ClickListener(this, prediction, 1))
    }

    class PredictionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(android.R.id.text1)
        val secondaryText: TextView = view.findViewById(android.R.id.text2)
    }
}
