/*
 * Holds one selectable entry from the trip-action list replies, mapped by Gson from JSON keys of
 * the same names; it serves as a value-and-label pair and also carries document reference and
 * requester contact details.
 */
package fd.com.freightdeals.tripaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueItem {

    @Expose
    @SerializedName("Value")
    private String Value = "";

    @Expose
    @SerializedName("Text")
    private String Text = "";

    @Expose
    @SerializedName("DocRefNo")
    private String DocRefNo = "";

    @Expose
    @SerializedName("Requestor")
    private String Requestor = "";

    @Expose
    @SerializedName("RequestorMobile")
    private String RequestorMobile = "";

    @Expose
    @SerializedName("RequestorEMail")
    private String RequestorEMail = "";

    public ValueItem() {
    }

    /**
     * Sets only the value and label; the document and requester fields stay empty.
     */
    public ValueItem(String value, String text) {
        Text = text;
        Value = value;
    }

    public String getDocRefNo() {
        return DocRefNo;
    }

    public void setDocRefNo(String docRefNo) {
        DocRefNo = docRefNo;
    }

    public String getRequestor() {
        return Requestor;
    }

    public void setRequestor(String requestor) {
        Requestor = requestor;
    }

    public String getRequestorMobile() {
        return RequestorMobile;
    }

    public void setRequestorMobile(String requestorMobile) {
        RequestorMobile = requestorMobile;
    }

    public String getRequestorEMail() {
        return RequestorEMail;
    }

    public void setRequestorEMail(String requestorEMail) {
        RequestorEMail = requestorEMail;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    @Override
    public String toString() {
        return Text;
    }
}
