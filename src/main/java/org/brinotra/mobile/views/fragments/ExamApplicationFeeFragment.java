/*
 * Bottom sheet for one heading's application process. newInstance packs the fee rows as JSON text,
 * along with three strings, into the arguments. onCreateView reads them back, inflates the
 * fee-structure layout into the root, and fills or hides each part. The application-mode and
 * payment-mode rows are each hidden when their text is not valid. The fee table is hidden when no
 * rows come back; otherwise it gets a header row and one row per fee.
 */
package org.brinotra.mobile.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.ExamViewHowToApplyBean.ApplicationFee;
import org.brinotra.mobile.util.StringUtils;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;

/**
 * Bottom sheet with the application process of one heading: mode of application, mode of payment
 * and the fee table. Each part is hidden when it has no data.
 */
public class ExamApplicationFeeFragment extends BottomSheetDialogFragment {
    /**
     * The TypeToken subclass keeps the element type ArrayList<ApplicationFee> at runtime for
     * Gson-based writing and reading through Utils.
     */
    private static final Type FEE_LIST = new TypeToken<ArrayList<ApplicationFee>>() {}.getType();

    public static ExamApplicationFeeFragment newInstance(ArrayList<ApplicationFee> fees, String title,
                                                         String paymentMode, String applicationMode) {
        ExamApplicationFeeFragment fragment = new ExamApplicationFeeFragment();
        Bundle args = new Bundle();
        // The fee rows are kept as JSON text, as the other exam sheets keep their data.
        args.putString("fees", Utils.writeString(fees, FEE_LIST));
        args.putString("title", title);
        args.putString("payment_mode", paymentMode);
        args.putString("application_mode", applicationMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_exam_application_fee, container, false);
        // Assumes the sheet was built through newInstance, which always sets these arguments.
        Bundle args = getArguments();
        TextView title = root.findViewById(R.id.txtTitle);
        title.setTypeface(TypefaceUtils.getOpenSensSemiBold(getContext()));
        title.setText(args.getString("title"));
        // With attachToRoot true, inflate returns the parent rootLayout, not the inflated layout.
        // Lookups through fee still find the new views because they are its children.
        View fee = inflater.inflate(R.layout.layout_fee_strcuture, (ViewGroup) root.findViewById(R.id.rootLayout), true);
        setMode(fee, R.id.layoutModeApplication, R.id.txtApplicationValue, args.getString("application_mode"));
        setMode(fee, R.id.layoutModePayment, R.id.txtPaymentValue, args.getString("payment_mode"));
        ArrayList<ApplicationFee> fees = Utils.read(args.getString("fees"), FEE_LIST);
        // With no rows, whether null or empty, the whole fee block is hidden.
        if (fees == null || fees.isEmpty()) {
            fee.findViewById(R.id.layoutFee).setVisibility(View.GONE);
        } else {
            TableLayout table = fee.findViewById(R.id.tableFee);
            // The header uses the same row layout as the data rows, so the columns line up.
            table.addView(getRow(inflater, "Category", "Quota", "Mode", "Amount (in Rs.)", "Gender"));
            for (ApplicationFee item : fees) {
                table.addView(getRow(inflater, item.getCategory(), item.getQuota(), item.getMode(), item.getAmount(), item.getGender()));
            }
        }
        return root;
    }

    private void setMode(View fee, int layoutId, int valueId, String value) {
        LinearLayout layout = fee.findViewById(layoutId);
        // Valid text is shown as ": value"; otherwise the whole row layout is hidden.
        if (StringUtils.isTextValid(value)) {
            ((TextView) fee.findViewById(valueId)).setText(": " + value);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private TableRow getRow(LayoutInflater inflater, String category, String quota, String mode, String amount, String gender) {
        // Inflated without a parent; the TableLayout supplies the row's layout params when the row
        // is added.
        TableRow row = (TableRow) inflater.inflate(R.layout.layout_table_admission_fee, null);
        ((TextView) row.findViewById(R.id.txtCategory)).setText(category);
        ((TextView) row.findViewById(R.id.txtQuota)).setText(quota);
        ((TextView) row.findViewById(R.id.txtMode)).setText(mode);
        ((TextView) row.findViewById(R.id.txtAmount)).setText(amount);
        ((TextView) row.findViewById(R.id.txtGender)).setText(gender);
        return row;
    }
}
