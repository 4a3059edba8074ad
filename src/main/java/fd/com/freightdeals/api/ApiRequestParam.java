/*
 * Builds the JSON bodies for login, signup, OTP, vehicle, bank and driver requests. Each builder
 * replaces the shared respParamObj with a new JsonObject and adds one property per argument that
 * TextUtils.isEmpty does not reject. Null and zero-length strings are left out rather than sent
 * empty. Keys often differ from parameter names, so the mapping in each method defines the field
 * names sent. Because each call assigns a new object, a body returned earlier is not changed by a
 * later call.
 */
package fd.com.freightdeals.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import fd.com.freightdeals.utils.Util;

public class ApiRequestParam
{

    /**
     * getInstance returns this when it is set; this class itself never assigns it.
     */
    static ApiRequestParam apiRequestParam = null;
    /**
     * Holds the body most recently built on this instance.
     */
    private JsonObject respParamObj;

    private ApiRequestParam()
    {

    }

    /**
     * Returns the stored instance when one is set, otherwise a fresh one that is not stored.
     */
    public static ApiRequestParam getInstance()
    {
        return apiRequestParam == null ? new ApiRequestParam() : apiRequestParam;
    }

    /**
     * Builds a body with "mobileNumber" and "password", skipping either when it is null or empty.
     */
    public JsonObject login(String mobileNumber, String password)
    {
        try
        {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(mobileNumber))
            respParamObj.addProperty("mobileNumber", mobileNumber);

            if (!TextUtils.isEmpty(password))
                respParamObj.addProperty("password", password);
            // get returns null for an absent key, so an empty mobile number logs "null".
            Util.customLog("Input Login", "" + respParamObj.get("mobileNumber"));

        }
        catch (Exception E)
        {
            // After an exception, the partly filled respParamObj is still returned below.
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * firstName and lastName go under the lowercase keys "firstname" and "lastname", and emailId
     * under "email".
     */
    public JsonObject signup(String firstName, String lastName, String mobileNumber, String emailId, String password)
    {
        try {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(firstName))
                respParamObj.addProperty("firstname", firstName);

                if (!TextUtils.isEmpty(lastName))
                    respParamObj.addProperty("lastname", lastName);

            if (!TextUtils.isEmpty(mobileNumber))
                respParamObj.addProperty("mobileNumber", mobileNumber);

            if (!TextUtils.isEmpty(emailId))
                respParamObj.addProperty("email", emailId);


            if (!TextUtils.isEmpty(password))
                respParamObj.addProperty("password", password);
            // Logs under the same tag as login.
            Util.customLog("Input Login", "" + respParamObj.get("mobileNumber"));

        } catch (Exception E) {
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * Builds the body that asks for an OTP: mobileNumber, email and countryCode when non-empty,
     * plus the flag.
     */
    public JsonObject generateOtp(String mobileNumber, boolean getGeneratedOTP, String email, String countryCode)
    {
        try {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(mobileNumber))
                respParamObj.addProperty("mobileNumber", mobileNumber);

            // Added without a check, so false is sent as an explicit value, unlike the string
            // fields.
            respParamObj.addProperty("getGeneratedOTP", getGeneratedOTP);

            if (!TextUtils.isEmpty(email))
                respParamObj.addProperty("email", email);

            if (!TextUtils.isEmpty(countryCode))
                respParamObj.addProperty("countryCode", countryCode);

            Util.customLog("OTP Gen", "" + respParamObj);

        } catch (Exception E) {
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * Builds the body for OTP checking: mobileNumber, oneTimePassword and countryCode, each only
     * when non-empty.
     */
    public JsonObject otpVerification(String mobileNumber, String oneTimePassword, String countryCode)
    {
        try {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(mobileNumber))
                respParamObj.addProperty("mobileNumber", mobileNumber);

            if (!TextUtils.isEmpty(oneTimePassword))
                respParamObj.addProperty("oneTimePassword", oneTimePassword);

            if (!TextUtils.isEmpty(countryCode))
                respParamObj.addProperty("countryCode", countryCode);

            Util.customLog("OTP Ver", "" + respParamObj.get("mobileNumber"));

        } catch (Exception E) {
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * The three image arguments go under keys without the Url suffix ("permitImg", "leaseImg",
     * "registrationImg"), and transportSupplierId goes under "tsid"; the other keys match the
     * parameter names.
     */
    public JsonObject registerVehInfo1(
    String vehicleBrand,
    String vehicleModel,
    String yearOfManufaturing,
    String vehicleRegistrationNum,
    String vehicleChassisNum,
    String vehicleType,
    String vehicleExpDate,
    String permitImgUrl,
    String leaseAgreementImgUrl,
    String regCertificateImgUrl,
    String transportSupplierId)

    {
        try {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(vehicleBrand))
                respParamObj.addProperty("vehicleBrand",vehicleBrand );

            if (!TextUtils.isEmpty(vehicleModel))
                respParamObj.addProperty("vehicleModel",vehicleModel );

            if (!TextUtils.isEmpty(yearOfManufaturing))
                respParamObj.addProperty("yearOfManufaturing",yearOfManufaturing );

            if (!TextUtils.isEmpty(vehicleRegistrationNum))
                respParamObj.addProperty("vehicleRegistrationNum",vehicleRegistrationNum );

            if (!TextUtils.isEmpty(vehicleChassisNum))
                respParamObj.addProperty("vehicleChassisNum",vehicleChassisNum );

            if (!TextUtils.isEmpty(vehicleType))
                respParamObj.addProperty("vehicleType",vehicleType );

            if (!TextUtils.isEmpty(vehicleExpDate))
                respParamObj.addProperty("vehicleExpDate",vehicleExpDate );

            if (!TextUtils.isEmpty(permitImgUrl))
                respParamObj.addProperty("permitImg",permitImgUrl );

            if (!TextUtils.isEmpty(leaseAgreementImgUrl))
                respParamObj.addProperty("leaseImg",leaseAgreementImgUrl );

            if (!TextUtils.isEmpty(regCertificateImgUrl))
                respParamObj.addProperty("registrationImg",regCertificateImgUrl );

            if (!TextUtils.isEmpty(transportSupplierId))
                respParamObj.addProperty("tsid",transportSupplierId );

            Util.customLog("Reg VehInfo1", "" + respParamObj);

        } catch (Exception E) {
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * The expiry dates go under "insuranceCertExp" and "fitnessExp", quarterlyCertImgUrl under
     * "quarterlyTaxImg" and transportSupplierId under "tsid"; the two certificate image URLs keep
     * their parameter names as keys.
     */
    public JsonObject registerVehInfo2(
    String insuranceCertExpDate,
    String fitnessExpDate,
    String insuranceCertImgUrl,
    String fitnessCertImgUrl,
    String quarterlyCertImgUrl,
    String transportSupplierId)
    {
        try {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(insuranceCertExpDate))
                respParamObj.addProperty("insuranceCertExp",insuranceCertExpDate );

            if (!TextUtils.isEmpty(fitnessExpDate))
                respParamObj.addProperty("fitnessExp",fitnessExpDate );

            if (!TextUtils.isEmpty(insuranceCertImgUrl))
                respParamObj.addProperty("insuranceCertImgUrl",insuranceCertImgUrl );

            if (!TextUtils.isEmpty(fitnessCertImgUrl))
                respParamObj.addProperty("fitnessCertImgUrl",fitnessCertImgUrl );

            if (!TextUtils.isEmpty(quarterlyCertImgUrl))
                respParamObj.addProperty("quarterlyTaxImg",quarterlyCertImgUrl );

            if (!TextUtils.isEmpty(transportSupplierId))
                respParamObj.addProperty("tsid",transportSupplierId );

            Util.customLog("Reg VehInfo2", "" + respParamObj);

        } catch (Exception E) {
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * Renamed keys: branchName becomes "bankBranchName", panNumber "panCardNum", passBookImgUrl
     * "bankPassBookImg", panImgUrl "panCardFrontImg", bankAccount "bankAccountIsActive" (sent as
     * the given string) and transportSupplierId "tsid".
     */
    public JsonObject updateBankDetails(
    String accountName,
    String accountNumber,
    String bankName,
    String branchName,
    String ifscCode,
    String panNumber,
    String passBookImgUrl,
    String panImgUrl,
    String bankAccount,
    String transportSupplierId)
    {
        try {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(accountName))
                respParamObj.addProperty("accountName",accountName );

            if (!TextUtils.isEmpty(accountNumber))
                respParamObj.addProperty("accountNumber",accountNumber );

            if (!TextUtils.isEmpty(bankName))
                respParamObj.addProperty("bankName",bankName );

            if (!TextUtils.isEmpty(branchName))
                respParamObj.addProperty("bankBranchName",branchName );

            if (!TextUtils.isEmpty(ifscCode))
                respParamObj.addProperty("ifscCode",ifscCode );

            if (!TextUtils.isEmpty(panNumber))
                respParamObj.addProperty("panCardNum",panNumber );

            if (!TextUtils.isEmpty(passBookImgUrl))
                respParamObj.addProperty("bankPassBookImg",passBookImgUrl );

            if (!TextUtils.isEmpty(panImgUrl))
                respParamObj.addProperty("panCardFrontImg",panImgUrl );

            if (!TextUtils.isEmpty(bankAccount))
                respParamObj.addProperty("bankAccountIsActive",bankAccount );

            if (!TextUtils.isEmpty(transportSupplierId))
                respParamObj.addProperty("tsid",transportSupplierId );

            Util.customLog("Reg Bank Details", "" + respParamObj);

        } catch (Exception E) {
            E.printStackTrace();
        }
        return respParamObj;
    }

    /**
     * licenceImgFront and licenseImgBack go under "dlImgFront" and "dlImgBack", drivingExamImg
     * under "isSafeImg", isDriverSafe under "isSafe" and transportSupplierId under "tsid". Unlike
     * the other builders, this one writes no log line.
     */
    public JsonObject updateDriverDetails(
            String licenseNum,
            String licenseExp,
            String badgeNum,
            String badgeExp,
            String licenceImgFront,
            String licenseImgBack,
            String drivingExp,
            String drivingExamImg,
            String isDriverSafe,
            String aadhar,
            String aadharImg,
            String travelledCities,
            String transportSupplierId)
    {
        try
        {
            respParamObj = new JsonObject();

            if (!TextUtils.isEmpty(licenseNum))
                respParamObj.addProperty("licenseNum",licenseNum );

            if (!TextUtils.isEmpty(licenseExp))
                respParamObj.addProperty("licenseExp",licenseExp );

            if (!TextUtils.isEmpty(badgeNum))
                respParamObj.addProperty("badgeNum",badgeNum );

            if (!TextUtils.isEmpty(badgeExp))
                respParamObj.addProperty("badgeExp",badgeExp );

            if (!TextUtils.isEmpty(licenceImgFront))
                respParamObj.addProperty("dlImgFront",licenceImgFront );

            if (!TextUtils.isEmpty(licenseImgBack))
                respParamObj.addProperty("dlImgBack",licenseImgBack );

            if (!TextUtils.isEmpty(drivingExp))
                respParamObj.addProperty("drivingExp",drivingExp );

            if (!TextUtils.isEmpty(drivingExamImg))
                respParamObj.addProperty("isSafeImg",drivingExamImg );

            if (!TextUtils.isEmpty(isDriverSafe))
                respParamObj.addProperty("isSafe",isDriverSafe );

            if (!TextUtils.isEmpty(aadhar))
                respParamObj.addProperty("aadhar",aadhar );

            if (!TextUtils.isEmpty(aadharImg))
                respParamObj.addProperty("aadharImg",aadharImg );

            if (!TextUtils.isEmpty(travelledCities))
                respParamObj.addProperty("travelledCities",travelledCities );

            if (!TextUtils.isEmpty(transportSupplierId))
                respParamObj.addProperty("tsid",transportSupplierId );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Returns the object even when the exception branch ran, holding whatever was added before
        // the failure.
        return respParamObj;
    }
}
