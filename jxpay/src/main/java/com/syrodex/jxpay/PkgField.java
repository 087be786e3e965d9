package com.syrodex.jxpay;

import java.util.Locale;
import java.util.Objects;

import org.xx.armory.commons.Validators;

/**
 * 报文字段
 */
public final class PkgField {
  /** 名称 */
  private final String name;
  /** 数据类型 */
  private final PkgFieldType type;
  /** 字段长度 */
  private final int size;
  /** 是否必须 */
  private final boolean required;
  /** 是否子包 */
  private final boolean subpack;

  /**
   * 构造函数
   *
   * @param name     字段名称
   * @param type     数据类型
   * @param size     大小
   * @param required 是否必须
   * @param subpack  是否子包
   */
  public PkgField(final String name, final PkgFieldType type, final int size, final boolean required, final boolean subpack) {
    // The name must not be blank and the size must be positive. The name is stored trimmed, and
    // type is not checked.
    Validators.notBlank(name, "name");
    Validators.greaterThan(size, "size", 0);

    this.name = name.trim();
    this.type = type;
    this.size = size;
    this.required = required;
    this.subpack = subpack;
  }

  /**
   * 获取 字段名称
   *
   * @return 字段名称
   */
  public final String getName() {
    return name;
  }

  /**
   * 获取 数据类型
   *
   * @return 数据类型
   */
  public final PkgFieldType getType() {
    return type;
  }

  /**
   * 获取 字段长度
   *
   * @return 字段长度
   */
  public final int getSize() {
    return size;
  }

  /**
   * 获取 是否必须
   *
   * @return 是否必须
   */
  public final boolean isRequired() {
    return required;
  }

  /**
   * 获取 是否子包
   *
   * @return 是否子包
   */
  public final boolean isSubpack() {
    return subpack;
  }

  @Override
  public final int hashCode() {
    // 与equals一致, 名称不区分大小写
    return name == null ? 0 : name.toLowerCase(Locale.ROOT).hashCode();
  }

  @Override
  public final boolean equals(final Object o) {
    if (!(o instanceof PkgField)) {
      return false;
    }

    PkgField other = (PkgField) o;
    // Only the name counts, so fields with the same name but a different size, type or flags are
    // equal.
    return Objects.compare(other.name, name, String.CASE_INSENSITIVE_ORDER) == 0;
  }

  @Override
  public final String toString() {
    return "Package field " + name;
  }
}
