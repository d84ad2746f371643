/*
 * Lists payment gateway names and styles the row at one selected position through
 * PaymentMethodsActivity.setTextStyle. A tap does not move the selection itself; it only reports
 * the position to the listener. The highlight changes only when the caller then calls
 * selectPaymentGateway.
 */
package uk.brinerix.template.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.brinerix.template.R;
import uk.brinerix.template.models.dto.AvailableSubscriptionsResponse;
import uk.brinerix.template.mvp.paymentMethods.PaymentMethodsActivity;

/**
 * The plan's payment gateways, one name each; the selected one is styled bold.
 */
public class PaymentGatewaysAdapter extends RecyclerView.Adapter<PaymentGatewaysAdapter.ViewHolder> {

    public interface OnPaymentMethodClickedListener {
        void onPaymentMethodSelected(int position);
    }

    private final OnPaymentMethodClickedListener listener;
    private List<AvailableSubscriptionsResponse.PaymentGateways> items = new ArrayList<>();
    /**
     * NO_POSITION until selectPaymentGateway is called, so no row starts out selected.
     */
    private int selected = RecyclerView.NO_POSITION;

    public PaymentGatewaysAdapter(OnPaymentMethodClickedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<AvailableSubscriptionsResponse.PaymentGateways> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Marks this gateway as the selected one; the others are shown unselected. */
    public void selectPaymentGateway(int position) {
        selected = position;
        // A full rebind is needed because both the old and the new selected rows change style.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of item_payment_gateway to be a TextView; any other root type
        // throws ClassCastException here.
        ViewHolder holder = new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_gateway, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is NO_POSITION while a data change is pending; such taps are dropped.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onPaymentMethodSelected(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(items.get(position).getGateway());
        // For example, with selected at 2, row 2 passes true and every other row passes false.
        PaymentMethodsActivity.setTextStyle(holder.name, position == selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
