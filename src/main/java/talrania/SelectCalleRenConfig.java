/*
 * An immutable, serializable settings value. It holds a form name, a document-upload flag, a
 * template id, an optional employer id and a static-button-text flag. Two configs are equal when
 * all five fields match.
 */
package talrania;

import java.io.Serializable;
import java.util.Objects;

public final
class SelectCalleRenConfig implements Serializable {
  public final String formName;
  public final boolean isDocUpload;
  public final String templateId;
  public final String scannerlessEmployerId;
  public final boolean isFormButtonTextStatic;

  public SelectCalleRenConfig(String formName, boolean isDocUpload, String templateId, String scannerlessEmployerId, boolean isFormButtonTextStatic) {
    this.formName = formName;
    this.isDocUpload = isDocUpload;
    this.templateId = templateId;
    this.scannerlessEmployerId = scannerlessEmployerId;
    this.isFormButtonTextStatic = isFormButtonTextStatic;
  }

  public final String toString() {
    return "SelectCalleRenConfig(formName=" + this.formName + ", isDocUpload=" + this.isDocUpload + ", templateId=" + this.templateId + ", scannerlessEmployerId=" + this.scannerlessEmployerId + ", isFormButtonTextStatic=" + this.isFormButtonTextStatic + ')';
  }

  /**
   * Dereferences formName and templateId, so a null in either throws here. A null
   * scannerlessEmployerId counts as 0. equals tolerates null in all three fields through
   * Objects.equals.
   */
  public final int hashCode() {
    int result = this.formName.hashCode() * 31;
    int docUpload = this.isDocUpload ? 1 : 0;
    // With isDocUpload true, the running value becomes ((h(formName)*31 + 1)*31 +
    // h(templateId))*31 before the employer id is added.
    result = ((result + docUpload) * 31 + this.templateId.hashCode()) * 31;
    String employerId = this.scannerlessEmployerId;
    result = (result + (employerId == null ? 0 : employerId.hashCode())) * 31;
    int staticText = this.isFormButtonTextStatic ? 1 : 0;
    return result + staticText;
  }

  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SelectCalleRenConfig)) {
      return false;
    } else {
      SelectCalleRenConfig other = (SelectCalleRenConfig)o;
      if (!Objects.equals(this.formName, other.formName)) {
        return false;
      } else if (this.isDocUpload != other.isDocUpload) {
        return false;
      } else if (!Objects.equals(this.templateId, other.templateId)) {
        return false;
      } else if (!Objects.equals(this.scannerlessEmployerId, other.scannerlessEmployerId)) {
        return false;
      } else {
        return this.isFormButtonTextStatic == other.isFormButtonTextStatic;
      }
    }
  }

}
