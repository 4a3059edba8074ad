/*
 * Connects LoginActivity's two EditText fields and two click handlers to views in its layout when
 * ButterKnife.bind runs, and clears the fields on unbind.
 */
package fd.com.freightdeals.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fd.com.freightdeals.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed view id or field must be matched here.
    view = finder.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber'");
    target.etMobileNumber = finder.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'");
    view = finder.findRequiredView(source, R.id.etOTPNumber, "field 'etOTPNumber'");
    target.etOTPNumber = finder.castView(view, R.id.etOTPNumber, "field 'etOTPNumber'");
    view = finder.findRequiredView(source, R.id.tvGenerateOTP, "method 'onGenerateOTPClick'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap does not send two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGenerateOTPClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnGo, "method 'onGoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGoClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etMobileNumber = null;
    target.etOTPNumber = null;
  }
}
