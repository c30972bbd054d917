/*
 * Carries one prescription row between the database and the prescription screens. The first set of
 * accessors matches the stored fields one to one; the second set gives the form's names and writes
 * into those same fields, several of them under a different field name, so a value set through one
 * naming is read back through the other. No alias keeps state of its own, and every value except
 * the id, customer id, the two amounts, the date and the status is held as text.
 */
package entity;

import java.util.Date;

/**
 * A row of EyePrescriptionDBModel, as OpticalStoreDaoImpl reads and binds it. Status true is an
 * active prescription; a soft delete sets it to 0.
 */
public class EyePrescriptionModel {
    /**
     * Primary key; setId and getId reach it under the screens' name.
     */
    private long eyePrescriptionId;
    /**
     * Links the prescription to its customer; it has no alias, so screens use getCustomerId
     * directly.
     */
    private long customerId;
    /**
     * Set through setName as well as setPersonName; both write this one field.
     */
    private String personName;
    private String personRelation;
    /**
     * Held as text, so a value such as -1.25 stays exactly as it was passed in, with no parsing or
     * range check here.
     */
    private String eyeRightDvSphere;
    private String eyeRightDvCylinder;
    private String eyeRightDvAxis;
    private String eyeRightDvPrism;
    private String eyeRightNvSphere;
    private String eyeRightNvCylinder;
    private String eyeRightNvAxis;
    private String eyeRightNvPrism;
    /**
     * The Add values map straight through: setRightAdd and getRightAdd use this field under the
     * same meaning, as do the left ones.
     */
    private String eyeRightAdd;
    private String eyeLeftDvSphere;
    private String eyeLeftDvCylinder;
    private String eyeLeftDvAxis;
    private String eyeLeftDvPrism;
    private String eyeLeftNvSphere;
    private String eyeLeftNvCylinder;
    private String eyeLeftNvAxis;
    private String eyeLeftNvPrism;
    private String eyeLeftAdd;
    private String pdRightNear;
    private String pdRightDistance;
    private String pdLeftNear;
    private String pdLeftDistance;
    /**
     * Holds the form's coating text through setCoating; no alias in this class writes a doctor
     * name here.
     */
    private String eyePresDrName;
    private String eyePresRemarks;
    /**
     * Served as getDate to the screens; a null date stays null under both names.
     */
    private Date eyePresUpdateDate;
    /**
     * Frame and lens details are free text, filled through setFrameType and setLensType
     * respectively.
     */
    private String eyePresFrameDetail;
    private String eyePresLensDetail;
    /**
     * Double amounts; getTotalAmount and getAmount both return this field, and no currency is
     * attached to it.
     */
    private double eyePresTotalAmount;
    /**
     * Receives the form's paid amount through setPaidAmount.
     */
    private double eyePresAdvanceAmount;
    /**
     * Defaults to false; setActive and setStatus both write this flag, and the last call wins.
     */
    private boolean status;

    public long getEyePrescriptionId() { return eyePrescriptionId; }
    public void setEyePrescriptionId(long eyePrescriptionId) { this.eyePrescriptionId = eyePrescriptionId; }
    public long getCustomerId() { return customerId; }
    public void setCustomerId(long customerId) { this.customerId = customerId; }
    public String getPersonName() { return personName; }
    public void setPersonName(String personName) { this.personName = personName; }
    public String getPersonRelation() { return personRelation; }
    public void setPersonRelation(String personRelation) { this.personRelation = personRelation; }
    public String getEyeRightDvSphere() { return eyeRightDvSphere; }
    public void setEyeRightDvSphere(String eyeRightDvSphere) { this.eyeRightDvSphere = eyeRightDvSphere; }
    public String getEyeRightDvCylinder() { return eyeRightDvCylinder; }
    public void setEyeRightDvCylinder(String eyeRightDvCylinder) { this.eyeRightDvCylinder = eyeRightDvCylinder; }
    public String getEyeRightDvAxis() { return eyeRightDvAxis; }
    public void setEyeRightDvAxis(String eyeRightDvAxis) { this.eyeRightDvAxis = eyeRightDvAxis; }
    public String getEyeRightDvPrism() { return eyeRightDvPrism; }
    public void setEyeRightDvPrism(String eyeRightDvPrism) { this.eyeRightDvPrism = eyeRightDvPrism; }
    public String getEyeRightNvSphere() { return eyeRightNvSphere; }
    public void setEyeRightNvSphere(String eyeRightNvSphere) { this.eyeRightNvSphere = eyeRightNvSphere; }
    public String getEyeRightNvCylinder() { return eyeRightNvCylinder; }
    public void setEyeRightNvCylinder(String eyeRightNvCylinder) { this.eyeRightNvCylinder = eyeRightNvCylinder; }
    public String getEyeRightNvAxis() { return eyeRightNvAxis; }
    public void setEyeRightNvAxis(String eyeRightNvAxis) { this.eyeRightNvAxis = eyeRightNvAxis; }
    public String getEyeRightNvPrism() { return eyeRightNvPrism; }
    public void setEyeRightNvPrism(String eyeRightNvPrism) { this.eyeRightNvPrism = eyeRightNvPrism; }
    public String getEyeRightAdd() { return eyeRightAdd; }
    public void setEyeRightAdd(String eyeRightAdd) { this.eyeRightAdd = eyeRightAdd; }
    public String getEyeLeftDvSphere() { return eyeLeftDvSphere; }
    public void setEyeLeftDvSphere(String eyeLeftDvSphere) { this.eyeLeftDvSphere = eyeLeftDvSphere; }
    public String getEyeLeftDvCylinder() { return eyeLeftDvCylinder; }
    public void setEyeLeftDvCylinder(String eyeLeftDvCylinder) { this.eyeLeftDvCylinder = eyeLeftDvCylinder; }
    public String getEyeLeftDvAxis() { return eyeLeftDvAxis; }
    public void setEyeLeftDvAxis(String eyeLeftDvAxis) { this.eyeLeftDvAxis = eyeLeftDvAxis; }
    public String getEyeLeftDvPrism() { return eyeLeftDvPrism; }
    public void setEyeLeftDvPrism(String eyeLeftDvPrism) { this.eyeLeftDvPrism = eyeLeftDvPrism; }
    public String getEyeLeftNvSphere() { return eyeLeftNvSphere; }
    public void setEyeLeftNvSphere(String eyeLeftNvSphere) { this.eyeLeftNvSphere = eyeLeftNvSphere; }
    public String getEyeLeftNvCylinder() { return eyeLeftNvCylinder; }
    public void setEyeLeftNvCylinder(String eyeLeftNvCylinder) { this.eyeLeftNvCylinder = eyeLeftNvCylinder; }
    public String getEyeLeftNvAxis() { return eyeLeftNvAxis; }
    public void setEyeLeftNvAxis(String eyeLeftNvAxis) { this.eyeLeftNvAxis = eyeLeftNvAxis; }
    public String getEyeLeftNvPrism() { return eyeLeftNvPrism; }
    public void setEyeLeftNvPrism(String eyeLeftNvPrism) { this.eyeLeftNvPrism = eyeLeftNvPrism; }
    public String getEyeLeftAdd() { return eyeLeftAdd; }
    public void setEyeLeftAdd(String eyeLeftAdd) { this.eyeLeftAdd = eyeLeftAdd; }
    public String getPdRightNear() { return pdRightNear; }
    public void setPdRightNear(String pdRightNear) { this.pdRightNear = pdRightNear; }
    public String getPdRightDistance() { return pdRightDistance; }
    public void setPdRightDistance(String pdRightDistance) { this.pdRightDistance = pdRightDistance; }
    public String getPdLeftNear() { return pdLeftNear; }
    public void setPdLeftNear(String pdLeftNear) { this.pdLeftNear = pdLeftNear; }
    public String getPdLeftDistance() { return pdLeftDistance; }
    public void setPdLeftDistance(String pdLeftDistance) { this.pdLeftDistance = pdLeftDistance; }
    public String getEyePresDrName() { return eyePresDrName; }
    public void setEyePresDrName(String eyePresDrName) { this.eyePresDrName = eyePresDrName; }
    public String getEyePresRemarks() { return eyePresRemarks; }
    public void setEyePresRemarks(String eyePresRemarks) { this.eyePresRemarks = eyePresRemarks; }
    public Date getEyePresUpdateDate() { return eyePresUpdateDate; }
    public void setEyePresUpdateDate(Date eyePresUpdateDate) { this.eyePresUpdateDate = eyePresUpdateDate; }
    public String getEyePresFrameDetail() { return eyePresFrameDetail; }
    public void setEyePresFrameDetail(String eyePresFrameDetail) { this.eyePresFrameDetail = eyePresFrameDetail; }
    public String getEyePresLensDetail() { return eyePresLensDetail; }
    public void setEyePresLensDetail(String eyePresLensDetail) { this.eyePresLensDetail = eyePresLensDetail; }
    public double getEyePresTotalAmount() { return eyePresTotalAmount; }
    public void setEyePresTotalAmount(double eyePresTotalAmount) { this.eyePresTotalAmount = eyePresTotalAmount; }
    public double getEyePresAdvanceAmount() { return eyePresAdvanceAmount; }
    public void setEyePresAdvanceAmount(double eyePresAdvanceAmount) { this.eyePresAdvanceAmount = eyePresAdvanceAmount; }
    public boolean isStatus() { return status; }
    public void setStatus(boolean status) { this.status = status; }

    // The names the prescription screens and adapters use for the same columns. In each eye block
    // the form's Vision, Cylinder, Axis and Sphere inputs hold the Sphere, Cylinder, Axis and Prism
    // columns, and its two PD and two prism inputs hold the four Pd_ columns, in that order.
    public long getId() { return eyePrescriptionId; }
    public void setId(long id) { eyePrescriptionId = id; }
    public String getName() { return personName; }
    public void setName(String name) { personName = name; }
    /**
     * Label is the personRelation field, so a label set by the form is what getPersonRelation
     * returns.
     */
    public String getLabel() { return personRelation; }
    public void setLabel(String label) { personRelation = label; }
    /**
     * A value such as -1.25 set here is read back by getEyeRightDvSphere.
     */
    public String getRightDistanceVision() { return eyeRightDvSphere; }
    public void setRightDistanceVision(String rightDistanceVision) { eyeRightDvSphere = rightDistanceVision; }
    public String getRightDistanceCylinder() { return eyeRightDvCylinder; }
    public void setRightDistanceCylinder(String rightDistanceCylinder) { eyeRightDvCylinder = rightDistanceCylinder; }
    public String getRightDistanceAxis() { return eyeRightDvAxis; }
    public void setRightDistanceAxis(String rightDistanceAxis) { eyeRightDvAxis = rightDistanceAxis; }
    /**
     * The form's Sphere reaches the prism field: setRightDistanceSphere("0.50") makes
     * getEyeRightDvPrism return 0.50, while getEyeRightDvSphere still holds the Vision value.
     */
    public String getRightDistanceSphere() { return eyeRightDvPrism; }
    public void setRightDistanceSphere(String rightDistanceSphere) { eyeRightDvPrism = rightDistanceSphere; }
    /**
     * Near vision follows the same pattern as distance, writing eyeRightNvSphere.
     */
    public String getRightNearVision() { return eyeRightNvSphere; }
    public void setRightNearVision(String rightNearVision) { eyeRightNvSphere = rightNearVision; }
    public String getRightNearCylinder() { return eyeRightNvCylinder; }
    public void setRightNearCylinder(String rightNearCylinder) { eyeRightNvCylinder = rightNearCylinder; }
    public String getRightNearAxis() { return eyeRightNvAxis; }
    public void setRightNearAxis(String rightNearAxis) { eyeRightNvAxis = rightNearAxis; }
    /**
     * Near Sphere likewise lands in eyeRightNvPrism.
     */
    public String getRightNearSphere() { return eyeRightNvPrism; }
    public void setRightNearSphere(String rightNearSphere) { eyeRightNvPrism = rightNearSphere; }
    public String getRightAdd() { return eyeRightAdd; }
    public void setRightAdd(String rightAdd) { eyeRightAdd = rightAdd; }
    /**
     * The left eye maps the same way as the right: Vision into eyeLeftDvSphere and, below, Sphere
     * into eyeLeftDvPrism.
     */
    public String getLeftDistanceVision() { return eyeLeftDvSphere; }
    public void setLeftDistanceVision(String leftDistanceVision) { eyeLeftDvSphere = leftDistanceVision; }
    public String getLeftDistanceCylinder() { return eyeLeftDvCylinder; }
    public void setLeftDistanceCylinder(String leftDistanceCylinder) { eyeLeftDvCylinder = leftDistanceCylinder; }
    public String getLeftDistanceAxis() { return eyeLeftDvAxis; }
    public void setLeftDistanceAxis(String leftDistanceAxis) { eyeLeftDvAxis = leftDistanceAxis; }
    public String getLeftDistanceSphere() { return eyeLeftDvPrism; }
    public void setLeftDistanceSphere(String leftDistanceSphere) { eyeLeftDvPrism = leftDistanceSphere; }
    public String getLeftNearVision() { return eyeLeftNvSphere; }
    public void setLeftNearVision(String leftNearVision) { eyeLeftNvSphere = leftNearVision; }
    public String getLeftNearCylinder() { return eyeLeftNvCylinder; }
    public void setLeftNearCylinder(String leftNearCylinder) { eyeLeftNvCylinder = leftNearCylinder; }
    public String getLeftNearAxis() { return eyeLeftNvAxis; }
    public void setLeftNearAxis(String leftNearAxis) { eyeLeftNvAxis = leftNearAxis; }
    public String getLeftNearSphere() { return eyeLeftNvPrism; }
    public void setLeftNearSphere(String leftNearSphere) { eyeLeftNvPrism = leftNearSphere; }
    public String getLeftAdd() { return eyeLeftAdd; }
    public void setLeftAdd(String leftAdd) { eyeLeftAdd = leftAdd; }
    /**
     * Right PD goes into pdRightNear, the first of the four PD fields, not into a distance field.
     */
    public String getRightPupillaryDistance() { return pdRightNear; }
    public void setRightPupillaryDistance(String rightPupillaryDistance) { pdRightNear = rightPupillaryDistance; }
    /**
     * Left PD lands in pdRightDistance: after setLeftPupillaryDistance("31"), getPdRightDistance
     * returns 31 and getPdLeftDistance is untouched.
     */
    public String getLeftPupillaryDistance() { return pdRightDistance; }
    public void setLeftPupillaryDistance(String leftPupillaryDistance) { pdRightDistance = leftPupillaryDistance; }
    /**
     * The two prism inputs take the left-eye PD fields, starting with right prism into pdLeftNear.
     */
    public String getRightPrism() { return pdLeftNear; }
    public void setRightPrism(String rightPrism) { pdLeftNear = rightPrism; }
    /**
     * Left prism fills pdLeftDistance, the last of the four.
     */
    public String getLeftPrism() { return pdLeftDistance; }
    public void setLeftPrism(String leftPrism) { pdLeftDistance = leftPrism; }
    /**
     * Lens type is stored as the lens detail text.
     */
    public String getLensType() { return eyePresLensDetail; }
    public void setLensType(String lensType) { eyePresLensDetail = lensType; }
    /**
     * Coating is kept in the eyePresDrName field, so getEyePresDrName returns the coating text.
     */
    public String getCoating() { return eyePresDrName; }
    public void setCoating(String coating) { eyePresDrName = coating; }
    /**
     * Frame type is the frame detail field.
     */
    public String getFrameType() { return eyePresFrameDetail; }
    public void setFrameType(String frameType) { eyePresFrameDetail = frameType; }
    public String getRemark() { return eyePresRemarks; }
    public void setRemark(String remark) { eyePresRemarks = remark; }
    public double getTotalAmount() { return eyePresTotalAmount; }
    public void setTotalAmount(double totalAmount) { eyePresTotalAmount = totalAmount; }
    /**
     * Paid amount and advance amount are the one field; setPaidAmount(500.0) makes
     * getEyePresAdvanceAmount return 500.0.
     */
    public double getPaidAmount() { return eyePresAdvanceAmount; }
    public void setPaidAmount(double paidAmount) { eyePresAdvanceAmount = paidAmount; }
    /**
     * The screens' date is eyePresUpdateDate, held as the same Date reference.
     */
    public Date getDate() { return eyePresUpdateDate; }
    public void setDate(Date date) { eyePresUpdateDate = date; }
    /**
     * Another name for the total, so getAmount equals getTotalAmount for every row.
     */
    public double getAmount() { return eyePresTotalAmount; }
    public void setActive(boolean active) { status = active; }
}
