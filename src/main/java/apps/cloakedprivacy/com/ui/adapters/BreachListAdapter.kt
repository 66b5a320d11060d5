/*
 * RecyclerView adapter over a list handed in once. Each row's binding is inflated once and then
 * rebound as rows scroll into view. Every bind resets the text fields, the verified badge and the
 * chip container, so a reused row does not keep the previous item's text, badge or chips. The logo
 * is loaded asynchronously into the row's image view.
 */
package apps.cloakedprivacy.com.ui.adapters

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.databinding.ItemBreachDomainBinding
import apps.cloakedprivacy.com.modelClasses.BreachDomainModelClass

import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso

/**
 * One row per breach: logo, title, breach date, description (HTML), its data classes as chips and
 * whether the breach is verified.
 */
class BreachListAdapter(private val context: Context, val items: List<BreachDomainModelClass>) :
    RecyclerView.Adapter<BreachListAdapter.ViewHolder>() {

    /**
     * The holder keeps the whole binding, so bind code reaches every view without calling
     * findViewById.
     */
    class ViewHolder(val binding: ItemBreachDomainBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBreachDomainBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (!item.logoPath.isNullOrEmpty()) {
            Picasso.get().load(item.logoPath).into(binding.ivSiteLogo)
        }
        binding.tvSiteName.text = item.title
        binding.breachList.text = item.breachDate
        // A null description becomes empty text. The HTML is parsed in compact mode, which puts
        // fewer blank lines between blocks.
        binding.tvDescription.text = HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without this movement method, links in the parsed HTML would show but not respond to
        // taps.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        // The badge is chosen on every bind, so a recycled row never keeps the previous item's
        // badge.
        binding.tvVerify.setImageResource(if (item.isIsVerified) R.drawable.verified else R.drawable.unverified)

        // Rows are recycled, so the previous item's chips are removed first. Without this step,
        // chips would pile up on every rebind.
        binding.containerLayout.removeAllViews()
        // A null list of data classes leaves the container empty.
        item.dataClasses?.forEach { dataClass ->
            val chip = TextView(context)
            chip.text = dataClass
            chip.setBackgroundResource(R.drawable.bg_gray_new)
            chip.setPadding(24, 8, 24, 8)
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margins, like the padding above, are raw pixels, not dp.
            params.setMargins(8, 8, 8, 8)
            binding.containerLayout.addView(chip, params)
        }
    }
}
