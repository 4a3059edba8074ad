/*
 * Connects the new-trip layout to a NewTripActivity. bind looks up each view by id in the given
 * source, stores it in the activity's matching public field, and attaches click listeners that
 * call the activity's handler methods. unbind later nulls the eight stored fields so the activity
 * stops holding its views. The three date fields are only given click listeners here, because the
 * activity looks them up itself and keeps them in static fields.
 */
package fd.com.freightdeals.newtrip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fd.com.freightdeals.R;

public class NewTripActivity$$ViewBinder<T extends NewTripActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent, so every view listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // A debouncing listener ignores a further click that arrives before the previous one has been
    // dispatched, so a quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
          target.onSubmitClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onResetClicked'");
    target.btnReset = finder.castView(view, R.id.btnReset, "field 'btnReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
          target.onResetClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etDeliveryAddress, "field 'etDeliveryAddress'");
    target.etDeliveryAddress = finder.castView(view, R.id.etDeliveryAddress, "field 'etDeliveryAddress'");
    view = finder.findRequiredView(source, R.id.etPickupAddress, "field 'etPickupAddress'");
    target.etPickupAddress = finder.castView(view, R.id.etPickupAddress, "field 'etPickupAddress'");
    view = finder.findRequiredView(source, R.id.etTripNumber, "field 'etTripNumber'");
    target.etTripNumber = finder.castView(view, R.id.etTripNumber, "field 'etTripNumber'");
    view = finder.findRequiredView(source, R.id.actvSource, "field 'actvSource'");
    target.actvSource = finder.castView(view, R.id.actvSource, "field 'actvSource'");
    view = finder.findRequiredView(source, R.id.actvDestination, "field 'actvDestination'");
    target.actvDestination = finder.castView(view, R.id.actvDestination, "field 'actvDestination'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The date fields are not cast or stored; only the click handler that opens the picker is
    // attached.
    view = finder.findRequiredView(source, R.id.etTripDate, "method 'onTripDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
          target.onTripDate();
      }
    });
    view = finder.findRequiredView(source, R.id.etETA, "method 'onETAClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
          target.onETAClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.etETD, "method 'onETDClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
          target.onETDClicked();
      }
    });
  }

  /**
   * Clears only the fields that bind assigned; the listeners set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.btnSubmit = null;
    target.btnReset = null;
    target.etDeliveryAddress = null;
    target.etPickupAddress = null;
    target.etTripNumber = null;
    target.actvSource = null;
    target.actvDestination = null;
    target.radioGroup = null;
  }
}
